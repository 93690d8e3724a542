/*
 * Keeps an insertion-ordered map with three kinds of key. String keys hold values of a fixed set
 * of types, checked by put. BundleKey keys hold BundleCount counters, and TagKey keys hold
 * TagBucket objects. toBundle wraps the map in a StringDataMap and passes it to
 * ComposeLayoutHelper.validate before returning it.
 */
package unnamed

public class DataBundle(kind: Int) {
    // Every kind starts from an empty map.
    public val entries: LinkedHashMap<Any?, Any?> = when (kind) {
        1 -> LinkedHashMap()
        2 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    public fun toBundle(): StringDataMap {
        val result: StringDataMap = StringDataMap(entries)
        ComposeLayoutHelper.validate(result)
        return result
    }

    public fun getCount(key: BundleKey): Int {
        // A missing key reads as 0.
        return (entries.get(key) as BundleCount?)?.count ?: 0
    }

    /**
     * Accepts null, the listed primitives and String, their boxed arrays, and primitive arrays.
     * Any other type goes to CoroutineErrors.fail, and the early return leaves the map unchanged.
     */
    public fun put(value: Any?, key: String) {
        var result: Any? = null
        if (value == null)
            result = value
        else {
            val cls = value::class
            if (cls == Boolean::class || cls == Byte::class || cls == Int::class || cls == Long::class || cls == Float::class || cls == Double::class || cls == String::class)
                result = value
            else if (cls == Array<Boolean>::class)
                result = value
            else if (cls == Array<Byte>::class)
                result = value
            else if (cls == Array<Int>::class)
                result = value
            else if (cls == Array<Long>::class)
                result = value
            else if (cls == Array<Float>::class)
                result = value
            else if (cls == Array<Double>::class)
                result = value
            else if (cls == Array<String>::class)
                result = value
            // Primitive arrays are stored as boxed arrays.
            else if (cls == BooleanArray::class) {
                result = (value as BooleanArray).toTypedArray()
            } else if (cls == ByteArray::class) {
                result = (value as ByteArray).toTypedArray()
            } else if (cls == IntArray::class) {
                // For example, intArrayOf(1, 2) is stored as the Array<Int> [1, 2].
                result = (value as IntArray).toTypedArray()
            } else if (cls == LongArray::class) {
                result = (value as LongArray).toTypedArray()
            } else if (cls == FloatArray::class) {
                result = (value as FloatArray).toTypedArray()
            } else if (cls == DoubleArray::class) {
                result = (value as DoubleArray).toTypedArray()
            } else {
                CoroutineErrors.fail("Key ", key, " has invalid type ", cls)
                return
            }
        }
        entries.put(key, result)
    }

    public fun putAll(bundle: HashMap<String, Any?>) {
        for (entry in bundle.entries) {
            val key: String = entry.key
            // Each entry goes through put, so every value gets the same type rules; put takes the
            // value first, then the key.
            put(entry.value, key)
        }
    }

    public fun add(key: BundleKey) {
        // Any existing count for this key is replaced by the key's initialCount.
        entries.put(key, BundleCount(key.initialCount))
    }

    public fun remove(key: TagKey): TagBucket? {
        return entries.remove(key) as TagBucket?
    }

    public fun removeAllByName(name: String): List<Any?> {
        // Matches are collected first and removed afterwards, so the map is not changed while it
        // is being iterated.
        val toRemove: LinkedHashMap<Any?, Any?> = LinkedHashMap()
        for (entry in entries.entries) {
            if ((entry.key as TagKey).name == name)
                toRemove.put(entry.key, entry.value)
        }
        for (key in toRemove.keys) {
            entries.remove(key)
        }
        // The removed values are returned in their insertion order.
        return CollectionMaxUtil.toList(toRemove.values)
    }

    public fun getOrCreate(key: TagKey): TagBucket {
        // A bucket is created and stored on first access, so later calls return the same instance.
        var bucket: Any? = entries.get(key)
        if (bucket == null) {
            bucket = TagBucket(key)
            entries.put(key, bucket)
        }
        return bucket as TagBucket
    }
}
