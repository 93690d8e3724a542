/*
 * Computes one of two values for an owner, and the constructor's parameter order picks the mode:
 * (owner, data) gives 0 and (data, owner) gives 1. Mode 0 passes the result of data.d, with 1, to
 * owner.f. Mode 1 loads a class by name through the owner's class loader.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Mode 0 builds the member list of the package scope, mode 1 loads the facade class of a multifile class part.
class FacadeClassLoaderLambda private constructor(
    val mode: Int,
    val data: kn6,
    val owner: mn6
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(owner: mn6, data: kn6) : this(0, data, owner)

    constructor(data: kn6, owner: mn6) : this(1, data, owner)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val scopeValue = data.d
                val property = kn6.h[1]
                return owner.f(scopeValue.invoke() as fj8, 1)
            }
            else -> {
                val classValue = data.c
                val property = kn6.h[0]
                val binaryClass = classValue.invoke() as bxb?
                val header = binaryClass?.b
                var name = header?.h as String?
                if (header != null && header.c != av6.MULTIFILE_CLASS_PART) {
                    name = null
                }
                if (name == null || name.length <= 0) {
                    return null
                }
                // A binary name such as a/b/C becomes a.b.C.
                return owner.b.classLoader.loadClass(name.replace('/', '.'))
            }
        }
    }
}
