package unnamed

object PlayerRouteSerializer : l65 {
    override val descriptor: q5d

    init {
        // Nine elements; their indices 0..8 must match the when branches in deserialize and the
        // order in childSerializers.
        val routeDescriptor = t2b("com.ralromex.core.nav.TvingRoute.Player", this, 9)
        routeDescriptor.k("contentCode", true)
        routeDescriptor.k("playerType", true)
        routeDescriptor.k("sportsUrl", true)
        routeDescriptor.k("category", true)
        routeDescriptor.k("isAutoPlay", true)
        routeDescriptor.k("sourcePageType", true)
        routeDescriptor.k("serviceType", true)
        routeDescriptor.k("sourceBandCode", true)
        routeDescriptor.k("instanceId", true)
        descriptor = routeDescriptor
    }

    /**
     * Only instanceId (last) is non-nullable; the other eight are wrapped as nullable.
     */
    override fun childSerializers(): Array<oo6> {
        val serializers = PlaybackRoute.serializers
        val stringSerializer = qhe.a
        return arrayOf<oo6>(
            fe1.c(stringSerializer),
            fe1.c(serializers[1].value as oo6),
            fe1.c(stringSerializer),
            fe1.c(stringSerializer),
            fe1.c(w11.a),
            fe1.c(stringSerializer),
            fe1.c(stringSerializer),
            fe1.c(stringSerializer),
            stringSerializer
        )
    }

    override fun deserialize(decoder: u13): Any? {
        val composite = decoder.c(descriptor)
        val serializers = PlaybackRoute.serializers
        var reading = true
        var sourceBandCode: String? = null
        var contentCode: String? = null
        var playerType: PlayerType? = null
        var sportsUrl: String? = null
        var category: String? = null
        var isAutoPlay: Boolean? = null
        var sourcePageType: String? = null
        var serviceType: String? = null
        var instanceId: String? = null
        // 읽은 요소를 비트로 기록합니다.
        var seenMask = 0
        while (reading) {
            // -1 ends the loop; elements can arrive in any order and missing ones stay null.
            when (val index = composite.h(descriptor)) {
                -1 -> reading = false
                0 -> {
                    contentCode = composite.w(descriptor, 0, qhe.a, contentCode) as String?
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    playerType = composite.w(descriptor, 1, serializers[1].value as oo6, playerType) as PlayerType?
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    sportsUrl = composite.w(descriptor, 2, qhe.a, sportsUrl) as String?
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    category = composite.w(descriptor, 3, qhe.a, category) as String?
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    isAutoPlay = composite.w(descriptor, 4, w11.a, isAutoPlay) as Boolean?
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    sourcePageType = composite.w(descriptor, 5, qhe.a, sourcePageType) as String?
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    serviceType = composite.w(descriptor, 6, qhe.a, serviceType) as String?
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    sourceBandCode = composite.w(descriptor, 7, qhe.a, sourceBandCode) as String?
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    // Decoded as a plain string, unlike the nullable elements before it.
                    instanceId = composite.m(descriptor, 8)
                    seenMask = seenMask or 0x100
                }
                else -> {
                    // An index outside 0..8 stops decoding and returns null instead of a route.
                    CoroutineErrors.onUnknownIndex(index)
                    return null
                }
            }
        }
        // Ends the structure only after the loop has finished.
        composite.b(descriptor)
        return PlaybackRoute(
            seenMask,
            contentCode,
            playerType,
            sportsUrl,
            category,
            isAutoPlay,
            sourcePageType,
            serviceType,
            sourceBandCode,
            instanceId
        )
    }

    override fun serialize(encoder: y54, value: Any?) {
        val route = value as PlaybackRoute
        val instanceId = route.instanceId
        val sourceBandCode = route.sourceBandCode
        val serviceType = route.serviceType
        val sourcePageType = route.sourcePageType
        val isAutoPlay = route.isAutoPlay
        val category = route.category
        val sportsUrl = route.sportsUrl
        val playerType = route.playerType
        val contentCode = route.contentCode
        val composite = encoder.c(descriptor)
        val serializers = PlaybackRoute.serializers
        // Null elements are left out unless the descriptor check demands all elements be written;
        // the same rule holds for indices 1 to 7.
        if (composite.e(descriptor) || contentCode != null) {
            composite.p(descriptor, 0, qhe.a, contentCode)
        }
        if (composite.e(descriptor) || playerType != null) {
            composite.p(descriptor, 1, serializers[1].value as oo6, playerType)
        }
        if (composite.e(descriptor) || sportsUrl != null) {
            composite.p(descriptor, 2, qhe.a, sportsUrl)
        }
        if (composite.e(descriptor) || category != null) {
            composite.p(descriptor, 3, qhe.a, category)
        }
        if (composite.e(descriptor) || isAutoPlay != null) {
            composite.p(descriptor, 4, w11.a, isAutoPlay)
        }
        if (composite.e(descriptor) || sourcePageType != null) {
            composite.p(descriptor, 5, qhe.a, sourcePageType)
        }
        if (composite.e(descriptor) || serviceType != null) {
            composite.p(descriptor, 6, qhe.a, serviceType)
        }
        if (composite.e(descriptor) || sourceBandCode != null) {
            composite.p(descriptor, 7, qhe.a, sourceBandCode)
        }
        // instanceId는 기본값과 다를 때만 기록합니다.
        if (composite.e(descriptor) || instanceId != InstanceIds.create()) {
            (composite as h5a).l0(descriptor, 8, instanceId)
        }
        composite.b(descriptor)
    }


}
