// Stands in for Amplitude analytics-core's BaseEvent, Identify and GroupIdentifyEvent (not served).
package unnamed

open class BaseEvent {
    var eventType: String? = null
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
    var groups: MutableMap<String, Any?>? = null

    fun requireEventType(): String = eventType ?: throw IllegalArgumentException("eventType is not set")
}

/** The event that sets a group's properties. */
class GroupIdentifyEvent : BaseEvent() {
    init {
        eventType = "\$groupidentify"
    }
}

/**
 * The user-property operations of one identify call, by operation name (SET, SET_ONCE…); a property
 * takes one operation.
 */
class Identify(val flags: Int) {
    private val properties = LinkedHashMap<String, Any?>()
    private val propertySet = HashSet<String>()

    fun setUserProperty(operation: Enum<*>, property: String, value: Any?): Identify {
        if (property.isEmpty() || value == null || !propertySet.add(property)) return this
        @Suppress("UNCHECKED_CAST")
        val operations = properties.getOrPut(operation.name) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        operations[property] = value
        return this
    }

    fun userProperties(): MutableMap<String, Any?> = LinkedHashMap(properties)
}
