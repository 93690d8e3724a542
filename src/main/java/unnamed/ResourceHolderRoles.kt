// The values that ResourceHolder's kinds keep, with the members that ResourceHolder uses.
package unnamed

/** A buffer of at most [capacity] items (ResourceHolder kind 8). */
class BoundedBuffer(val capacity: Int) {
    val items = ArrayDeque<Any?>(capacity)
}

object ThreadMapDefaults {
    /** The map a ResourceHolder of a plain kind starts from. */
    @JvmField val empty: Map<Any?, Any?> = emptyMap()
}

/** A value whose current [value] a ResourceHolder captures, to tell later whether it changed. */
interface TrackedValue {
    val value: Any?
}

/** The converter that a ResourceHolder mapping applies. */
interface ConverterBinding {
    val converter: Any?
}

fun interface ValueConverter {
    fun convert(key: ConverterKey, value: Any?): Any?
}

interface ConverterKey

/** Takes a converted value. */
fun interface ConversionTarget {
    fun accept(value: Any?): Any?
}

object Conversions {
    fun attach(value: Any?, target: ConversionTarget): Any? = target.accept(value)
}

/** An update that an [UpdateTarget] applies. */
interface Update

fun interface UpdateTarget {
    fun apply(update: Update)
}

/** Applies [update] to [target] when it runs. */
class PendingUpdate(val target: UpdateTarget, val update: Update) : Runnable {
    override fun run() = target.apply(update)
}

/** The key a fragment is registered under. */
interface FragmentTag

typealias FragmentKey = FragmentTag

/** Told when a task replaced by ResourceHolder.acquire has completed. */
fun interface TaskTracker {
    fun onTaskCompleted(cause: Throwable?)
}
