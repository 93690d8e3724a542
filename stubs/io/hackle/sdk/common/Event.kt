// Stand-in for Hackle's tracked event (io.hackle.sdk.common), not served.
package io.hackle.sdk.common

class Event(val key: String, val properties: Map<String, Any>) {
    class Builder(private val key: String) {
        private val properties = LinkedHashMap<String, Any>()
        fun property(name: String, value: Any) = apply { properties[name] = value }
        fun build() = Event(key, properties)
    }
    companion object { @JvmStatic fun builder(key: String) = Builder(key) }
}
