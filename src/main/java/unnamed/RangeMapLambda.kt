/*
 * Maps between scales within the owner's range: kind 0 clamps before toScale, other kinds clamp
 * after fromScale.
 */
package unnamed

public class RangeMapLambda(private val owner: RangeMapOwner, private val kind: Int) : Function1<Double, Double> {
    override fun invoke(p1: Double): Double = when (kind) {
        0 -> owner.toScale.transform(p1.coerceIn(owner.minValue, owner.maxValue))
        else -> owner.fromScale.transform(p1).coerceIn(owner.minValue, owner.maxValue)
    }
}
