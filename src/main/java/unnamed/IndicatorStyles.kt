@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The toggle indicator styles. */
enum class IndicatorStyles { DEFAULT }
