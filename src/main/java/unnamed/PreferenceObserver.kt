package unnamed

/** A preference store as an observer reads it (the DI builds it with tag 1 or 2). */
class PreferenceObserver(@JvmField val preferenceStore: PreferenceStore, @JvmField val kind: Int) {
    /** The store the values are written to. */
    val storage: PreferenceStore
        get() = preferenceStore

    /** What the observed store holds now: a snapshot of its values (AdRequestCoroutine 17 sends it at once and on each change). */
    fun currentValue(): Map<String, *> = preferenceStore.getPreferences()?.all?.toMap() ?: emptyMap<String, Any?>()
}
