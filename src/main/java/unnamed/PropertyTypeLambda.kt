/*
 * Zero-argument function that resolves a type from the projection, chosen by kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PropertyTypeLambda(private val projection: KTypeProjection2, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs a non-null javaType and wraps it. Any other kind converts
                // projection.type.
                val javaType = projection.javaType!!
                TypeUtils.wrap(javaType)
            }
            else -> projection.convert(projection.type)
        }
    }
}
