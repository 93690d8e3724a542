/*
 * Lazily works out the type-argument projections of the wrapped type, turning each argument into a
 * KTypeProjection with its variance.
 */
package unnamed

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class ProjectionListLambda(
    val operator: KTypeProjection2,
    val compute: (() -> List<KTypeProjection>)?,
) : () -> List<KTypeProjection> {
    override fun invoke(): List<KTypeProjection> {
        val jType = operator.type
        val typeArguments = jType.arguments
        if (typeArguments.isEmpty()) {
            return emptyList()
        }
        // Publication mode lets several threads compute the value, but only one result is kept.
        val args = lazy(LazyThreadSafetyMode.PUBLICATION, TypeArgumentsLambda(operator, 0))

        return typeArguments.mapIndexed { index, projection ->
            if (projection.isStarProjection) {
                return@mapIndexed KTypeProjection.STAR
            }

            val kType = KTypeProjection2(
                projection.type!!,
                if (compute == null) null else ArgumentTypeLambda(operator, index, args),
            )

            // Ordinals 0, 1 and 2 map to invariant, in and out. Any other ordinal throws.
            when (projection.projectionKind.ordinal) {
                0 -> KTypeProjection(KVariance.INVARIANT, kType)
                1 -> KTypeProjection(KVariance.IN, kType)
                2 -> KTypeProjection(KVariance.OUT, kType)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
