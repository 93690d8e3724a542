package unnamed

/** One setting read on demand; a failed read comes back as a failure. */
fun interface SettingSource<T> { fun read(): Result<T> }
