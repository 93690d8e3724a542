/*
 * Holds a hinge's offset, thickness and HingeType orientation as one value.
 */
package unnamed

data class Hinge(
	val offset: Int,
	val thickness: Int,
	val orientation: HingeType
)
