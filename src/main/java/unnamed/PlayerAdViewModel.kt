package unnamed

import androidx.lifecycle.ViewModel

/** The player's ad state: the ad web UI's bridge while an ad with web controls shows. */
class PlayerAdViewModel : ViewModel() {
    var adWebBridge: AdWebBridge? = null
}
