package unnamed

/**
 * The floating web view's result: after a purchase it asks the detail screen to reload ("reload")
 * or to reload and play ("reloadAndPlay"); [onResult] gets whether playback should follow.
 */
class PurchaseResultListener(private val onResult: (Boolean) -> Unit) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("value")) {
            "reloadAndPlay" -> onResult(true)
            "reload" -> onResult(false)
        }
    }
}
