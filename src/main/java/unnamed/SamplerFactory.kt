/*
 * Implements v56 by building an nb3 from the source, enabled, threshold and an mb3 made from this
 * factory with tag 2. Equality compares enabled directly, threshold through aw3.b and windowMillis
 * through w12.c, and hashCode combines the same three values.
 */
package unnamed

class SamplerFactory(
    val enabled: Boolean,
    val threshold: Float,
    val windowMillis: Long
) : v56 {
    override fun a(source: m49): cb3 {
        val producer = mb3(this, 2)
        return nb3(source, enabled, threshold, producer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SamplerFactory) return false

        val that = other
        if (this.enabled == that.enabled &&
            aw3.b(this.threshold, that.threshold)
        ) {
            return null == null && w12.c(this.windowMillis, that.windowMillis)
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val i: Int
        // enabled times 31 is combined with threshold through BuilderFinisher.d using 961, and
        // then windowMillis' hash is added.
        i = BuilderFinisher.d(this.enabled.hashCode() * 31, this.threshold, 961) + this.windowMillis.hashCode()
        return i
    }
}
