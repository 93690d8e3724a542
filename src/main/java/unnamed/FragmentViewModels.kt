package unnamed

import androidx.lifecycle.ViewModel

/** HiltComposeFragment3's own view model; the fragment only creates it. */
class FeatureViewModel : ViewModel()

/** HiltComposeFragment3's activity-scoped session view model (getSessionViewModel); no member is called on it. */
class SessionViewModel : ViewModel()
