package unnamed

/** The community values kept in the preferences (by kind). */
class CommunityLocalSource(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int)
