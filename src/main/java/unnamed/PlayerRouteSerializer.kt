/*
 * Converts a PlaybackRoute to and from a kotlinx.serialization structure of nine elements that are
 * fixed by position. childSerializers supplies one serializer per element, and the lazy descriptor
 * pairs those serializers with element names in the same order. deserialize and serialize then
 * address the elements by those same indices, 0 to 8. Deserializing records in a bit mask which
 * elements arrived and hands that mask to PlaybackRoute along with the values. Serializing leaves
 * out nullable elements that are null unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

/** The player route's serializer: [PlaybackRoute] under its TvingRoute name. */
@OptIn(InternalSerializationApi::class)
object PlayerRouteSerializer : GeneratedSerializer<PlaybackRoute> {
    /** The player type's serializer (the route's only element that is not a plain value). */
    private val playerTypeSerializer: KSerializer<RouteContentType> by lazy { serializer<RouteContentType>() }

    /**
     * Built once on first use. Element i takes its name from position i of the list below and its
     * descriptor from childSerializers()[i], so adding or reordering an element means changing
     * both lists and the index branches in deserialize and serialize together. Every element is
     * marked optional, so a decoder accepts input that omits any of them.
     */
    override val descriptor: SerialDescriptor by lazy {
        val children = childSerializers()
        buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.Player") {
            listOf("contentCode", "playerType", "sportsUrl", "category", "isAutoPlay", "sourcePageType", "serviceType", "sourceBandCode", "instanceId")
                .forEachIndexed { index, name -> element(name, children[index].descriptor, isOptional = true) }
        }
    }

    /**
     * The order of this array defines the element indices: contentCode is 0, playerType is 1, and
     * so on up to instanceId at 8, which is the only element whose serializer is not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            playerTypeSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and keeps each in a local that
     * stays null when the element is absent. It builds the route once the structure ends.
     */
    override fun deserialize(decoder: Decoder): PlaybackRoute {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        var sourceBandCode: String? = null
        var contentCode: String? = null
        var playerType: RouteContentType? = null
        var sportsUrl: String? = null
        var category: String? = null
        var isAutoPlay: Boolean? = null
        var sourcePageType: String? = null
        var serviceType: String? = null
        var instanceId: String? = null
        // 읽은 요소를 비트로 기록합니다.
        var seenMask = 0
        // Element index i sets bit 1 shl i in seenMask. For example, input holding only
        // contentCode and isAutoPlay leaves seenMask at 0x1 or 0x10 = 0x11, and input holding only
        // instanceId gives 0x100.
        while (reading) {
            // -1 is the decoder's signal that no elements remain, and any index past 8 aborts
            // decoding with a SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    contentCode = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), contentCode)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    playerType = composite.decodeNullableSerializableElement(descriptor, 1, playerTypeSerializer, playerType)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    sportsUrl = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sportsUrl)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    category = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), category)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    isAutoPlay = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isAutoPlay)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    sourcePageType = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), sourcePageType)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    serviceType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), serviceType)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    sourceBandCode = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), sourceBandCode)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    // If instanceId never appears, its local stays null and bit 0x100 stays clear.
                    instanceId = composite.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or 0x100
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure must follow the loop so the decoder finishes the enclosing structure before
        // the route is built.
        composite.endStructure(descriptor)
        // seenMask goes first, followed by the nine values in element-index order.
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

    /**
     * Copies each property into a local, then writes each of elements 0 to 7 only when its value
     * is non-null or when the format reports through shouldEncodeElementDefault that defaults
     * should be written.
     */
    override fun serialize(encoder: Encoder, value: PlaybackRoute) {
        val route = value
        val instanceId = route.instanceId
        val sourceBandCode = route.sourceBandCode
        val serviceType = route.serviceType
        val sourcePageType = route.sourcePageType
        val isAutoPlay = route.isAutoPlay
        val category = route.category
        val sportsUrl = route.sportsUrl
        val playerType = route.playerType
        val contentCode = route.contentCode
        val composite = encoder.beginStructure(descriptor)
        // With default settings, a route whose only non-null nullable property is contentCode
        // writes just element 0 from this group. A reader of that output then sees the other seven
        // as absent, so their bits stay clear in seenMask.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || contentCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), contentCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || playerType != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, playerTypeSerializer, playerType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || sportsUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), sportsUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || category != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), category)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || isAutoPlay != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isAutoPlay)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || sourcePageType != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), sourcePageType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || serviceType != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), serviceType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || sourceBandCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), sourceBandCode)
        }
        // instanceId는 기본값과 다를 때만 기록합니다.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || instanceId != java.util.UUID.randomUUID().toString()) {
            composite.encodeStringElement(descriptor, 8, instanceId)
        }
        composite.endStructure(descriptor)
    }


}
