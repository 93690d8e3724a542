package unnamed

typealias LogCategory = LogTag
typealias ActionDispatcher3 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias ServiceType = ServiceDomain
