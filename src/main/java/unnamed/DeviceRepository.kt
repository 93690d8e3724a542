package unnamed

/** The device's stored settings, as the player detail view model reads them. */
class DeviceRepository(private val preferenceStore: PreferenceStore) {
    fun getPreferenceStore() = preferenceStore
}
