package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** The positions of the bands on the screen, by band id. */
class BandPositions(private val ids: List<String>) {
    /** The band's position, or -1 when the band is not on the screen. */
    fun positionOf(band: BandModel): Int = ids.indexOf(band.id)
}

val LocalBandPositions = staticCompositionLocalOf { BandPositions(emptyList()) }
