package unnamed

import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.builtins.ShortArraySerializer

import kotlin.reflect.KClass
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
object PrimitiveSerializerRegistry {

    /**
     * Fails through Throwing.throwIllegalArgument_0 when any registered serializer's descriptor
     * already uses serialName. Returns normally when no entry matches.
     */
    fun checkSerialNameUnique(serialName: String) {
        // Linear scan over every registered serializer on each check.
        for (serializer in serializersByClass.values) {
            if (serialName == serializer.descriptor.serialName) {
                Throwing.throwIllegalArgument_0(
                    TextIndent.trimIndent(
                        StringBuilderOpt.concat(
                            "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            serialName,
                            " there already exists "
                        )
                            .append(serializer::class.simpleName)
                            .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                            .toString()
                    )
                )
                break
            }
        }
    }

    /**
     * Built once, on first access to this object. Keys are KClass values, and each maps to the
     * serializer used for that type.
     */
    val serializersByClass: Map<KClass<*>, KSerializer<*>> = run {
        val builder = PropertyMapBuilder<KClass<*>, KSerializer<*>>()
        SerializerUtils.useStringCompanion(String.Companion)
        builder.put(String::class, StringSerializers.INSTANCE)
        builder.put(Char::class, CharSerializer.instance)
        builder.put(CharArray::class, CharArraySerializer())
        SerializerUtils.useDoubleCompanion(Double.Companion)
        builder.put(Double::class, DoubleArrayConfig.instance)
        builder.put(DoubleArray::class, DoubleArraySerializer())
        SerializerUtils.useFloatCompanion(Float.Companion)
        builder.put(Float::class, FloatSerializer.INSTANCE)
        builder.put(FloatArray::class, FloatArrayCodec.instance)
        SerializerUtils.useLongCompanion(Long.Companion)
        builder.put(Long::class, LongSerializer.INSTANCE)
        builder.put(LongArray::class, LongArraySerializer.INSTANCE)
        builder.put(Hashing::class, HashingSerializer.instance)
        SerializerUtils.useIntCompanion(Int.Companion)
        builder.put(Int::class, IntSerializer.instance)
        builder.put(IntArray::class, AdapterHolderG.instance)
        builder.put(UnsignedInt::class, UIntSerializer.INSTANCE)
        builder.put(Short::class, ShortSerializer.INSTANCE)
        builder.put(ShortArray::class, ShortArraySerializer())
        builder.put(UnsignedShort::class, UShortSerializer.instance)
        builder.put(Byte::class, ByteSerializer.instance)
        builder.put(ByteArray::class, ByteArraySerializer.INSTANCE)
        builder.put(UnsignedByte::class, UByteSerializer)
        SerializerUtils.useBooleanCompanion(Boolean.Companion)
        builder.put(Boolean::class, Boolean.serializer())
        builder.put(BooleanArray::class, AdapterHolderC.instance)
        builder.put(Unit::class, UnitSerializer.instance)
        builder.put(Void::class, VoidSerializer.instance)
        // The following types may be missing at runtime; they are skipped then.
        try {
            builder.put(Duration::class, DurationSerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(ULongArrayCollection::class, ULongArraySerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UnsignedIntArray::class, UIntArraySerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UnsignedShortArray::class, UShortArrayCollection.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(UnsignedByteArray::class, UByteArraySerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(OptionalBuiltinType::class, OptionalBuiltinTypeSerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            builder.put(Instant::class, TimeSourceSerializer.instance)
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        // Types whose classes failed to load are simply absent, so lookups for them find no
        // serializer.
        builder.build()
    }
}
