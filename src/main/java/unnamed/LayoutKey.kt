/*
 * Works as a value key compared by major, minor and config, while convert ignores its input and
 * builds a LayoutValue from those three fields.
 */
package unnamed

class LayoutKey(majorMinorVersion: Int, minorVersion: Int, itemSize: FloatMapper) :
    ValueConverter2<MinorLayout, LayoutValue> {
    val major: Int = majorMinorVersion
    val minor: Int = minorVersion
    val config: FloatMapper = itemSize

    override fun equals(other: Any?): Boolean {
        return (other is LayoutKey
                && other.major == major
                && other.minor == minor
                && other.config == config)
    }

    override fun hashCode(): Int {
        // Example: major 2, minor 1 and config hash 5 give (62+5)*31+1 = 2078.
        return (major * 31 + this.config.hashCode()) * 31 + minor
    }

    override fun convert(value: MinorLayout): LayoutValue {
        return LayoutValue(this.major, this.minor, config)
    }
}
