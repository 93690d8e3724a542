/*
 * Wraps one instance. build returns that same instance, and the copy and mutability hooks have
 * empty bodies.
 */
package unnamed

class ProtoMessageBuilder<T>(@JvmField val instance: T) {
    fun copyOnWrite() {}
    fun ensureMutable() {}
    fun build(): T = instance
}
