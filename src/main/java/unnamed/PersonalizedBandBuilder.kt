package unnamed

/** The personalized items of a band and its title, if any, before they become a [BandContent]. */
class PersonalizedBandBuilder(@JvmField val items: List<*>, @JvmField val title: String?)
