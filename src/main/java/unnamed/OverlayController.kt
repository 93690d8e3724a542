package unnamed

import androidx.lifecycle.ViewModel

/** Holds an overlay's scope; its collector shows and hides the overlay. */
class OverlayController : ViewModel()
