/*
 * Maps the classes of primitives, primitive arrays, unsigned types and a few standard types to
 * kotlinx.serialization serializers, and rejects serial names already used by them. The map is
 * built once, when the object is initialized. checkSerialNameUnique reads only the entries that
 * were actually added. The LinkedHashMap keeps the insertion order, so scans follow the order of
 * the puts below.
 */
package unnamed

import kotlinx.serialization.builtins.*

import kotlinx.serialization.builtins.ShortArraySerializer

import kotlin.reflect.KClass
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class, kotlinx.serialization.ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class, kotlin.uuid.ExperimentalUuidApi::class)
object PrimitiveSerializerRegistry {

    /**
     * Throws IllegalArgumentException naming the clashing serializer's class when serialName
     * equals the descriptor serial name of any registered serializer. It returns normally
     * otherwise.
     */
    fun checkSerialNameUnique(serialName: String) {
        // Linear scan over every registered serializer, where the first match ends the call by
        // throwing.
        for (serializer in serializersByClass.values) {
            if (serialName == serializer.descriptor.serialName) {
                throw IllegalArgumentException(
                    StringBuilder(
                        "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                            serialName +
                            " there already exists "
                    )
                        .append(serializer::class.simpleName)
                        .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                        .toString()
                        .trimIndent()
                )
                break
            }
        }
    }

    /**
     * Each key below is put once, so no entry overwrites an earlier one.
     */
    val serializersByClass: Map<KClass<*>, KSerializer<*>> = run {
        val builder = LinkedHashMap<KClass<*>, KSerializer<*>>()
        SerializerUtils.useStringCompanion(String.Companion)
        builder.put(String::class, StringSerializers.INSTANCE)
        builder.put(Char::class, Char.serializer())
        builder.put(CharArray::class, CharArraySerializer())
        SerializerUtils.useDoubleCompanion(Double.Companion)
        builder.put(Double::class, DoubleArrayConfig.instance)
        builder.put(DoubleArray::class, DoubleArraySerializer())
        SerializerUtils.useFloatCompanion(Float.Companion)
        builder.put(Float::class, FloatSerializer.INSTANCE)
        builder.put(FloatArray::class, FloatArraySerializer())
        SerializerUtils.useLongCompanion(Long.Companion)
        builder.put(Long::class, LongSerializer.INSTANCE)
        builder.put(LongArray::class, LongArraySerializer())
        builder.put(ULong::class, ULong.serializer())
        SerializerUtils.useIntCompanion(Int.Companion)
        builder.put(Int::class, Int.serializer())
        builder.put(IntArray::class, IntArraySerializer())
        builder.put(UInt::class, UInt.serializer())
        builder.put(Short::class, ShortSerializer.INSTANCE)
        builder.put(ShortArray::class, ShortArraySerializer())
        builder.put(UShort::class, UShort.serializer())
        builder.put(Byte::class, ByteSerializer.instance)
        builder.put(ByteArray::class, kotlinx.serialization.builtins.ByteArraySerializer())
        builder.put(UnsignedByte::class, UByteSerializer)
        SerializerUtils.useBooleanCompanion(Boolean.Companion)
        builder.put(Boolean::class, Boolean.serializer())
        builder.put(BooleanArray::class, BooleanArraySerializer())
        builder.put(Unit::class, Unit.serializer())
        builder.put(Void::class, NothingSerializer())
        // The following types may be missing at runtime; they are skipped then.
        try {
            // If Duration or its serializer cannot be loaded, the error is swallowed and the map
            // just lacks this key.
            builder.put(Duration::class, Duration.serializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        // Each optional type has its own try, so one missing class does not stop the later ones
        // from being registered.
        try {
            builder.put(ULongArray::class, ULongArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UIntArray::class, UIntArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UShortArray::class, UShortArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UByteArray::class, UByteArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            // A load failure leaves Uuid out of both the map and the serial name check.
            builder.put(kotlin.uuid.Uuid::class, kotlin.uuid.Uuid.serializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        builder
    }
}
