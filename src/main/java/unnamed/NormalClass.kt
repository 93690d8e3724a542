/*
 * A KClassValueKind that wraps a single ArrayDescriptor value.
 */
package unnamed

data class NormalClass(
    val value: ArrayDescriptor,
) : KClassValueKind()
