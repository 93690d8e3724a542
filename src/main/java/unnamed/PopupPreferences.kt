package unnamed

/** The popup's stored choices and the config that ends its display window. */
class PopupPreferences(@JvmField val storage: PopupStorage, @JvmField val configStore: ConfigStore) {
    val store: PreferenceStore get() = storage.store
}
