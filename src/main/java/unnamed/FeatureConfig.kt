package unnamed

import javax.inject.Inject

/** Switches the live detail screen reads (none yet). */
class FeatureConfig @Inject constructor()
