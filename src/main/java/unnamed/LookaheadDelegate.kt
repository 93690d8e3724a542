/*
 * Keeps a lookahead node's position, measured size and last measure result for the wrapped u. Z0
 * and o0 store new positions and notify the owner, and W0 installs each measure result, copying
 * its b() map into w. O0 throws until W0 has stored a non-null result. a1 adds up positions while
 * walking parent links toward a given ancestor.
 */
package unnamed

internal abstract class LookaheadDelegate(val u: dv9) : h18(), r98 {

    /**
     * Copy of the last result's b() map, created lazily by W0 and refilled in place.
     */
    var w: LinkedHashMap<Any?, Any?>? = null
    var y: x98? = null
    /**
     * Current position; Z0 compares against it and replaces it.
     */
    var v: Long = 0L
    val x = k18(this)
    val z: w49

    init {
        vz9.a
        z = w49()
    }

    override fun D0(): fz6 = u.u

    override fun G(): Any? = u.G()

    override fun K0(): h18? = u.x?.f1()

    override fun L0(): ey6 = x

    override fun N0(): Boolean = y != null

    override fun O0(): x98 = y ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")

    override fun P0(): h18? = u.y?.f1()

    override fun Q0(): Long = v

    override fun U0() {
        o0(v, 0.0f, null)
    }

    // Packs a into the high 32 bits and b into the low 32 bits.
    fun X0(): Long = (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)

    open fun Y0() {
        O0().a()
    }

    /**
     * Stores position only when u96.b reports it differs from v, then notifies the owner and
     * h18.S0. Regardless, when o is false, the current measure result goes to F0.
     */
    fun Z0(position: Long) {
        if (!u96.b(this.v, position)) {
            this.v = position
            val node = u
            val owner = node.u.H.q
            if (owner != null) {
                owner.F0()
            }
            h18.S0(node)
        }
        if (!o) {
            F0(O0())
        }
    }

    override fun a(): Float = u.a()

    override fun a0(): Float = u.a0()

    // Sums the offsets of the delegates up to the given ancestor, skipping flagged ones when asked.
    fun a1(ancestor: LookaheadDelegate, excludeFlagged: Boolean): Long {
        var current: LookaheadDelegate = this
        var accumulated = 0L

        // Each step follows u.y!!.f1()!!, so a chain that ends before reaching ancestor throws.
        while (current != ancestor) {
            if (!current.l || !excludeFlagged) {
                accumulated = u96.d(accumulated, current.v)
            }
            val parent = current.u.y!!
            current = parent.f1()!!
        }
        return accumulated
    }

    override fun f0(): Boolean = true

    override val layoutDirection: gy6
        get() = u.u.A

    /**
     * zIndex and layerBlock are ignored; Y0 runs only when n is false.
     */
    override fun o0(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) {
        Z0(position)
        if (n) return
        Y0()
    }

    companion object {
        // Stores a new result, updating the measured size and copying the result's b() map into w.
        @JvmStatic
        fun W0(j: LookaheadDelegate, y: x98?) {
            if (y != null) {
                val width = y.width
                // Width goes into the high 32 bits and height into the low ones, e.g. width 100
                // and height 50 give 0x0000006400000032.
                j.s0((y.height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32))
            } else {
                j.s0(0L)
            }
            // The map is recopied only when the result object changes, one map is non-empty and
            // the two differ; the owner's s.g() runs first and must have a non-null holder.
            if (j.y != y &&
                y != null &&
                ((j.w?.isNotEmpty() == true) || y.b().isNotEmpty()) &&
                (y.b() != j.w)
            ) {
                val snapshotHolder = j.u.u.H.q
                snapshotHolder!!.s.g()
                val updated = j.w ?: run {
                    val newMap = LinkedHashMap<Any?, Any?>()
                    j.w = newMap
                    newMap
                }
                updated.clear()
                updated.putAll(y.b())
            }
            // Assigned last so the check above compares against the previous result.
            j.y = y
        }
    }
}
