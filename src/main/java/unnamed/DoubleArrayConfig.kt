/*
 * Holds the kotlinx.serialization serializer for Double in one static field.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object DoubleArrayConfig {
    @JvmField val instance: KSerializer<Double> = Double.serializer()
}
