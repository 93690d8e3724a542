package unnamed

import androidx.lifecycle.ViewModel

/** HiltComposeFragment3's own view model; the fragment only creates it. */
class FeatureViewModel : ViewModel()
