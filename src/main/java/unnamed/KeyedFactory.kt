package unnamed

/** Keeps one element per key (a url): the first one made for a key is handed out again. */
object KeyedFactory {
    private val elements = HashMap<String, Any?>()

    fun obtain(key: String, policy: ObtainPolicy, args: Array<Any?>, created: Any?): Any? = synchronized(elements) {
        if (policy == ObtainPolicy.DEFAULT && elements.containsKey(key)) {
            elements[key]
        } else {
            elements[key] = created
            created
        }
    }
}
