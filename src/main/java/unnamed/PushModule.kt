package unnamed

/** The push commands' module: [settings] holds the push preferences (ComponentHolder over PushPreferences). */
class PushModule(@JvmField val settings: ComponentHolder)
