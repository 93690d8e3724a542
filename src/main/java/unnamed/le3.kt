/*
 * Top-level helpers over descriptor types. Most are one-line delegations whose null results pass
 * through safe calls. f is the only recursive helper: it climbs through owners of type ux1 until
 * an aaa owner gives the base, and any other owner ends the climb with null.
 */
package unnamed

import kotlin.jvm.internal.Ref

@JvmField
val a: Int = 0

private val valueParameterName = wg9.f("value")

fun a(parameter: q3g): Boolean {
    return pfa.H(m12.c(parameter), c2g.c, ie3.a)
}

fun b(descriptor: jk1, predicate: (jk1) -> Boolean): jk1? {
    val result = Ref.ObjectRef<jk1>()
    return pfa.v(m12.c(descriptor), zr8(16), je3(result, predicate)) as jk1?
}

/**
 * Yields null unless d() on the looked-up value returns true.
 */
fun c(descriptor: g13): dz4? =
    he3.g(descriptor).takeIf { it.d() }?.g()

fun d(annotation: jy): av8? =
    annotation.type.q().a() as? av8

fun e(descriptor: e13): yu6 =
    he3.d(descriptor).e()

// Builds the class id from the package or the enclosing classes, or null when there is none.
fun f(descriptor: tx1?): fx1? {
    if (descriptor != null) {
        val owner = descriptor.f()
        if (owner != null) {
            if (owner is aaa) {
                return fx1((owner as baa).f, descriptor.name)
            }
            if (owner is ux1) {
                // Recursive step: builds the outer id first, then extends it with this name
                // through d. A null outer id makes the whole result null.
                val outer = f(owner as tx1)
                if (outer != null) {
                    return outer.d(descriptor.name)
                }
            }
        }
    }
    return null
}

fun g(descriptor: e13): dz4 {
    val direct = he3.h(descriptor)
    if (direct != null) {
        return direct
    }
    return he3.g(descriptor.f()).b(descriptor.name).g()
}

fun h(module: cv8) {
    if (module.D0(st7.f) == null) {
        return
    }
    xf2.h()
}

fun i(descriptor: e13): cv8 =
    he3.d(descriptor)

fun j(descriptor: jk1): jk1 {
    if (descriptor is ufb) {
        return descriptor.U1()
    }
    return descriptor
}
