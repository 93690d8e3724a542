@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's descriptor kinds under the names the compiled serializers use. */
object SerialKinds {
    @JvmField val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
    @JvmField val enumKind: SerialKind = SerialKind.ENUM
    @JvmField val i: SerialKind = PolymorphicKind.SEALED
}
