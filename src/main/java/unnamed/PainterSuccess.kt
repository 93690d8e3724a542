/*
 * Immutable state for a successful image load that pairs a painter with its request result;
 * equality compares both.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter as cea
import coil.request.SuccessResult as uke

@Immutable
internal class PainterSuccess(
    override val painter: cea,
    val result: uke
) : ImageStateSnapshot() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterSuccess) return false

        if (painter != other.painter) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = painter.hashCode()
        // Uses the standard 31-multiplier combination, so an equal painter and result give equal
        // hashes, matching equals.
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        // Prints Success as the name, not the class name.
        return "Success(painter=$painter, result=$result)"
    }
}
