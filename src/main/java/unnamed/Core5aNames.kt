package unnamed

// Library names that the core's merged lambdas reach under renamed identifiers.
typealias SourceKind = androidx.compose.animation.EnterExitState
