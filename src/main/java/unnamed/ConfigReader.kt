package unnamed

/** A configuration value source: the boot config, or one of the app settings' values (by kind). */
class ConfigReader private constructor(@JvmField val source: Any, @JvmField val kind: Int) {
    constructor(bootConfig: AppBootConfigRepository) : this(bootConfig as Any, -1)
    constructor(settings: AppSettings, kind: Int) : this(settings as Any, kind)
}
