/*
 * Reads and writes MyLikedRoute as a structure whose only element is the optional string
 * instanceId, declared at index 0 of the descriptor.
 */
package unnamed

object MyLikedRouteSerializer : l65<MyLikedRoute> {
    override val descriptor: q5d = t2b(
        "com.ralromex.core.nav.TvingRoute.MyLiked", this, 1
    ).apply { k("instanceId", true) }

    override fun childSerializers(): Array<oo6<*>> = arrayOf(StringSerializers.instance)

    override fun deserialize(decoder: u13): MyLikedRoute {
        val desc = descriptor
        val composite = decoder.c(desc)
        var shouldContinue = true
        var instanceId: String? = null
        // Element indexes are read until -1 comes back. Index 0 stores the string, and any other
        // index throws through throwUnknownField.
        while (shouldContinue) {
            val index = composite.h(desc)
            if (index != -1) {
                if (index != 0) {
                    CoroutineErrors.throwUnknownField(index)
                }
                instanceId = composite.m(desc, 0)
            } else shouldContinue = false
        }
        composite.b(desc)
        // An absent instanceId falls back to LayoutMode.defaultInstanceId().
        return MyLikedRoute(instanceId = instanceId ?: LayoutMode.defaultInstanceId())
    }

    override fun serialize(encoder: y54, value: MyLikedRoute) {
        val fields = value.instanceId
        val desc = descriptor
        val composite = encoder.c(desc)
        // The element is written only when the e check passes or the id differs from the default.
        // A skipped default is restored by the fallback in deserialize.
        if (composite.e(desc) || fields != LayoutMode.defaultInstanceId())
            (composite as PurchaseHistoryScreens).encodeStringElement(desc, 0, fields)
        composite.b(desc)
    }
}
