package homeui

import unnamed.UiItem

/** A home's band list as its screen shows it: not asked yet, loading, the bands, or the failure's message. */
sealed class BandState {
    object Initial : BandState()
    object Loading : BandState()
    data class Success(val bands: List<UiItem>) : BandState()
    data class Error(val message: String) : BandState()
}
