package unnamed

/** The configured base address that relative image paths are joined to. */
interface ScheduleConfigSource {
    fun getConfig(): String
}
