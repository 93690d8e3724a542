package unnamed

/** The main screen's menu configuration over the content API (SwitchingProvider cases 25 and 53). */
class SelectionFormatter(@JvmField val repository: ApiRepository) : MenuConfig()
