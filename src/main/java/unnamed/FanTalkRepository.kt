package unnamed

/** The fan talk button's "clicked" flag ("FAN_TALK_CLICKED"), kept in [preferenceStore]; SuspendTaskRunner's case 17 produces its changes. */
class FanTalkRepository(val preferenceStore: PreferenceStore)
