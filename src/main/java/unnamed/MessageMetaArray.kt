/*
 * Holds a key and a growable list of strings and serializes them to a Gson object with key and
 * value properties. Equality and hashing use only the key, so instances with different values but
 * the same key are equal.
 */
package unnamed

import com.google.gson.JsonObject as JsonObjectNode

/**
 * 키와 문자열 값 목록으로 이루어진 메시지 메타 배열입니다.
 */
class MessageMetaArray(
    val key: String,
    value: List<String>
) {
    val values: ArrayList<String> = arrayListOf<String>()

    init {
        // Copies the given list, so later changes to it do not affect values.
        values.addAll(value)
    }

    fun appendAll(appendValue : List<String>) {
        appendValue.forEach {
            // The lock is taken per element, so concurrent appends may interleave their items.
            synchronized(this) {
                values.add(it)
            }
        }
    }

    fun toJson(): JsonObjectNode {
        val data = JsonObjectNode()
        data.addProperty("key", key)
        val valalay = checkedForJson(values)

        data.add("value", valalay)

        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MessageMetaArray::class.java) return false

        other as MessageMetaArray

        return key == other.key
    }

    override fun hashCode(): Int {
        return generateHashCode(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$values)"
    }


}
