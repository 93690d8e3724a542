package unnamed

/** Node settings that an applier writes: the packed size and the content source. */
class Settings3 {
    var size: Long = 0L
    var source: Any? = null
}
