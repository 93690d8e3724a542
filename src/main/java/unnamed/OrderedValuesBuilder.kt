package unnamed

import androidx.compose.runtime.getValue

/** The settings builder ViewUtils2.configureBuilder fills: the ordered values [g] and the flag [b]. */
class OrderedValuesBuilder {
    @JvmField
    var g: List<Int> = emptyList()

    @JvmField
    var b: Boolean = false
}
