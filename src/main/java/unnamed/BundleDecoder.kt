/*
 * Reads a structured value out of an Android Bundle. decodeElementIndex picks the next element and
 * stores its name in currentKey, then each decode call reads that key with the matching Bundle
 * getter. beginStructure opens a separate decoder over a nested Bundle, so every level keeps its
 * own index and currentKey. Values the Bundle lacks are sent to valueNotFound.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.util.Arrays

class BundleDecoder(
    val bundle: Bundle,
    val config: ShareState
) : AudioLanguageMapper() {

    /**
     * Next element position; only decodeElementIndex advances it.
     */
    var index = 0
    /**
     * Key read by the decode methods; its initial value tells beginStructure that no element has
     * been chosen yet.
     */
    var currentKey: String = ""

    override val serializersModule: SerializerModule
        get() = config.serializersModule

    override fun decodeString(): String = bundle.getString(currentKey) ?: valueNotFound(currentKey)

    override fun decodeBoolean(): Boolean {
        // 서로 다른 기본값으로 두 번 읽어 키가 없는 경우를 구분
        val value = bundle.getBoolean(currentKey, false)
        // An absent key reads false, then true, and goes to valueNotFound; a stored false reads
        // false both times and is returned.
        if (!value && bundle.getBoolean(currentKey, true)) {
            valueNotFound(currentKey)
        }
        return value
    }

    override fun decodeByte(): Byte = bundle.requireInt(currentKey).toByte()

    override fun decodeChar(): Char {
        val value = bundle.getChar(currentKey, '\u0000')
        if (value == '\u0000' && bundle.getChar(currentKey, '\uffff') == '\uffff') {
            valueNotFound(currentKey)
        }
        return value
    }

    override fun decodeShort(): Short = bundle.requireInt(currentKey).toShort()

    override fun decodeInt(): Int = bundle.requireInt(currentKey)

    override fun decodeLong(): Long {
        val value = bundle.getLong(currentKey, Long.MIN_VALUE)
        // Same two-default check: a stored Long.MIN_VALUE still reads MIN_VALUE on the second
        // call, so it is returned.
        if (value == Long.MIN_VALUE && bundle.getLong(currentKey, Long.MAX_VALUE) == Long.MAX_VALUE) {
            valueNotFound(currentKey)
        }
        return value
    }

    override fun decodeFloat(): Float {
        val value = bundle.getFloat(currentKey, Float.MIN_VALUE)
        if (value == Float.MIN_VALUE && bundle.getFloat(currentKey, Float.MAX_VALUE) == Float.MAX_VALUE) {
            valueNotFound(currentKey)
        }
        return value
    }

    override fun decodeDouble(): Double {
        val value = bundle.getDouble(currentKey, Double.MIN_VALUE)
        if (value == Double.MIN_VALUE && bundle.getDouble(currentKey, Double.MAX_VALUE) == Double.MAX_VALUE) {
            valueNotFound(currentKey)
        }
        return value
    }

    /**
     * False only when the key exists and maps to null; an absent key counts as not-null, which
     * leaves the typed read to report it missing.
     */
    override fun decodeNotNullMark(): Boolean = !(bundle.containsKey(currentKey) && bundle.get(currentKey) == null)

    override fun decodeEnum(enumDescriptor: Descriptor): Int = bundle.requireInt(currentKey)

    override fun decodeSerializableValue(deserializer: Serializer<*>): Any? {
        // The first stage matches Bundle-specific descriptors and passes this decoder to the
        // matching helper; no match yields null.
        val bundleValues =
            when (deserializer.descriptor) {
                ParcelableTypes.charSequenceDescriptor -> CharSequenceSerializer.deserializeText(
                    this
                )

                ParcelableTypes.parcelableDescriptor ->
                    ParcelableSerializer.instance.deserialize(
                        this
                    )

                ParcelableTypes.serializableDescriptor ->
                    JavaSerializableSerializer.instance.deserialize(
                        this
                    )

                ParcelableTypes.binderDescriptor -> BinderSerializer.readBinder(this)
                ParcelableTypes.charSequenceSerializer, ParcelableTypes.nullableCharSequenceSerializer ->
                    CharSequenceArraySerializer.readCharSequenceArray(
                        this
                    )

                ParcelableTypes.charSequenceArraySerializer, ParcelableTypes.nullableCharSequenceArraySerializer ->
                    StringListSerializer.instance.deserialize(
                        this
                    )

                ParcelableTypes.parcelableSerializer -> {
                    val array = ParcelableArraySerializer.readParcelableArray(this)
                    // Deserializing against EmptyDecoder only supplies an instance whose class,
                    // via toArrayClass, sets the array type that Arrays.copyOf produces; the !!
                    // needs that instance to be non-null.
                    val elementObject: Any? = deserializer.deserialize(EmptyDecoder.instance)
                    val element = elementObject!!::class
                    Arrays.copyOf(array, array.size, element.toArrayClass() as Class<out Array<Parcelable>>)
                }

                ParcelableTypes.nullableParcelableSerializer ->
                    ParcelableArraySerializer.readParcelableArray(this)

                ParcelableTypes.parcelableArraySerializer, ParcelableTypes.nullableParcelableArraySerializer ->
                    ParcelableListSerializer.deserialize(this)

                ParcelableTypes.parcelableSerializerDescriptor,
                ParcelableTypes.nullableParcelableDescriptor,
                ParcelableTypes.optionalParcelableDescriptor -> OptionalParcelableSerializer.instance.deserialize(
                    this
                )

                else -> null
            }
        // Null from the first stage, including a helper that returned null, falls through to the
        // direct getters.
        if (bundleValues != null) return bundleValues
        val key = currentKey
        return when (deserializer.descriptor) {
            CommonSerializers.intSerializer -> bundle.getIntegerArrayList(key) ?: valueNotFound(key)
            CommonSerializers.stringSerializer -> bundle.getStringArrayList(key) ?: valueNotFound(key)
            CommonSerializers.booleanArrayDescriptor -> bundle.getBooleanArray(key) ?: valueNotFound(key)
            CommonSerializers.charArrayDescriptor -> bundle.getCharArray(key) ?: valueNotFound(key)
            CommonSerializers.doubleArrayDescriptor -> bundle.getDoubleArray(key) ?: valueNotFound(key)
            CommonSerializers.floatArrayDescriptor -> bundle.getFloatArray(key) ?: valueNotFound(key)
            CommonSerializers.intArrayDescriptor -> bundle.getIntArray(key) ?: valueNotFound(key)
            CommonSerializers.longArrayDescriptor -> bundle.getLongArray(key) ?: valueNotFound(key)
            CommonSerializers.stringClassAdapter -> bundle.getStringArray(key) ?: valueNotFound(key)
            else -> {
                // Anything not matched is decoded by the deserializer itself against this decoder.
                deserializer.deserialize(this)
            }
        }
    }

    override fun beginStructure(descriptor: Descriptor): CompositeValueDecoder =
        if (currentKey == "") {
            this
        } else {
            BundleDecoder(bundle.requireBundle(currentKey), config)
        }

    override fun decodeElementIndex(descriptor: Descriptor): Int {
        // Lists and maps are bounded by the Bundle's entry count, other structures by their
        // element count.
        val bound =
            if (descriptor.kind() == CollectionKinds.LIST || descriptor.kind() == CollectionKinds.MAP) {
                bundle.size()
            } else {
                descriptor.elementsCount()
            }
        while (index < bound) {
            val key = descriptor.elementName(index)
            // Required elements are returned even if absent; optional ones only when their key
            // exists. Example: a required, b optional and absent, c required give 0, then 2, then
            // -1.
            if (!descriptor.isElementOptional(index) || bundle.containsKey(key)) {
                currentKey = key
                return index++
            }
            index++
        }
        return -1
    }
}
