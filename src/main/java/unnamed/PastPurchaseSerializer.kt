/*
 * Serializes PastPurchase with a single element, instanceId, under the
 * TvingRoute.History.PastPurchase name. Decoding and encoding each open a composite on the
 * descriptor and close it with b when done.
 */
package unnamed

object PastPurchaseSerializer : l65 {
    override val descriptor: q5d =
        t2b("com.ralromex.core.nav.TvingRoute.History.PastPurchase", this, 1).apply {
            k("instanceId", true)
        }

    override fun childSerializers(): Array<oo6<*>> = arrayOf(qhe.a)

    override fun deserialize(decoder: u13): Any {
        val composite = decoder.c(descriptor)
        var string: String? = null
        var seenMask: Int = 0
        var reading = true
        while (reading) {
            // Reads element indexes until -1, where index 0 takes the string and any other index
            // goes to CoroutineErrors.d.
            when (val h = composite.h(descriptor)) {
                -1 -> reading = false
                0 -> {
                    string = composite.m(descriptor, 0)
                    seenMask = 1
                }
                else -> CoroutineErrors.d(h)
            }
        }
        composite.b(descriptor)
        // seenMask is 1 only if instanceId was read, and otherwise 0 with a null string.
        return PastPurchase(seenMask, string)
    }

    override fun serialize(encoder: y54, value: Any) {
        val past = value as PastPurchase
        val string = past.instanceId
        val descriptor = PastPurchaseSerializer.descriptor
        val composite = encoder.c(descriptor)
        // instanceId is written when composite.e returns true or when it differs from
        // LayoutMode.x(), so a value equal to that may be skipped.
        if ((composite.e(PastPurchaseSerializer.descriptor)) || (string != LayoutMode.x())) {
            (composite as h5a).l0(PastPurchaseSerializer.descriptor, 0, string)
        }
        composite.b(descriptor)
    }
}
