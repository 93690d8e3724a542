/*
 * Converts between a material3 SliderColors and ten Long fields holding each Color's raw 64-bit
 * value. of reads the ten colours out, and toMaterial rebuilds them. Because Color.value is a
 * ULong and toLong/toULong reinterpret the same bits, the round trip is exact. For example, a
 * colour whose top bit is set is stored as a negative Long and comes back as the same ULong.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The slider's ten colours, each packed in a long as Compose packs a Color. */
class SliderColors(
    @JvmField val thumbColor: Long,
    @JvmField val activeTrackColor: Long,
    @JvmField val activeTickColor: Long,
    @JvmField val inactiveTrackColor: Long,
    @JvmField val inactiveTickColor: Long,
    @JvmField val disabledThumbColor: Long,
    @JvmField val disabledActiveTrackColor: Long,
    @JvmField val disabledActiveTickColor: Long,
    @JvmField val disabledInactiveTrackColor: Long,
    @JvmField val disabledInactiveTickColor: Long,
) {
    /**
     * Builds a new material3 SliderColors on each call. The constructor is positional, so the ten
     * arguments must stay in this thumb, active, inactive, disabled order.
     */
    fun toMaterial(): androidx.compose.material3.SliderColors = androidx.compose.material3.SliderColors(
        Color(thumbColor.toULong()), Color(activeTrackColor.toULong()), Color(activeTickColor.toULong()),
        Color(inactiveTrackColor.toULong()), Color(inactiveTickColor.toULong()), Color(disabledThumbColor.toULong()),
        Color(disabledActiveTrackColor.toULong()), Color(disabledActiveTickColor.toULong()),
        Color(disabledInactiveTrackColor.toULong()), Color(disabledInactiveTickColor.toULong()),
    )

    /**
     * The order of the ten values in of must match the constructor's field order, or colours land
     * in the wrong slots.
     */
    companion object {
        /** The packed colours of a material3 slider colour set. */
        @JvmStatic
        fun of(colors: androidx.compose.material3.SliderColors): SliderColors = SliderColors(
            colors.thumbColor.value.toLong(), colors.activeTrackColor.value.toLong(), colors.activeTickColor.value.toLong(),
            colors.inactiveTrackColor.value.toLong(), colors.inactiveTickColor.value.toLong(), colors.disabledThumbColor.value.toLong(),
            colors.disabledActiveTrackColor.value.toLong(), colors.disabledActiveTickColor.value.toLong(),
            colors.disabledInactiveTrackColor.value.toLong(), colors.disabledInactiveTickColor.value.toLong(),
        )
    }
}
