package unnamed

/** The device's push token, in the preferences (CoreComponent.pushTokenStore). */
class PushTokenStore(@JvmField val preferences: PreferenceStore)
