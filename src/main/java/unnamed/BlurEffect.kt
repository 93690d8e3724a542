/*
 * Holds a blur's horizontal and vertical radii and an edge-treatment code, compares instances by
 * those three values, and builds a platform RenderEffect from them when asked.
 */
package unnamed

import android.graphics.RenderEffect

class BlurEffect(
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: Int,
) : y1c() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is BlurEffect) {
            if (radiusX == other.radiusX && radiusY == other.radiusY && edgeTreatment == other.edgeTreatment) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        // Combines the field hashes with the multiply-by-31 scheme so that instances equal under
        // equals hash alike, e.g. field hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
        val radiusHash = (radiusX.hashCode() * 31 + radiusY.hashCode()) * 31
        return edgeTreatment.hashCode() + radiusHash
    }

    /**
     * Passes the stored values to BlurRenderEffects.create on every call; no effect is kept in the
     * object.
     */
    override fun b(): RenderEffect = BlurRenderEffects.create(radiusX, radiusY, edgeTreatment)

    override fun toString(): String {
        val edgeTreatmentName = j67.L(edgeTreatment)
        return "BlurEffect(renderEffect=null, radiusX=$radiusX, radiusY=$radiusY, edgeTreatment=$edgeTreatmentName)"
    }
}
