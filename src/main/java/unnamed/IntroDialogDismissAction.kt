package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Lets the intro's start go on (as the confirmation of a start popup does). */
private fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.goOn() {
    lifecycleScope.launch { viewModel.continueStart() }
}

/**
 * What happens when an intro dialog goes away (variant 24): after the notice (9) and a declined
 * optional update (10) the start goes on; the emulator (0), rooted device (7) and temporary error
 * (11) dialogs close the intro.
 */
class IntroDialogDismissAction(
    private val activity: com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9, 10 -> activity.goOn()
            else -> activity.finish()
        }
    }
}

/**
 * An intro dialog's button (variant 24): the update buttons (2, 4) open the app's store page;
 * the optional update's cancel (5) lets the start go on; the others (1, 3) close the intro.
 */
class IntroDialogButtonAction(
    private val activity: com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            2, 4 -> {
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                intent.data = android.net.Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(intent)
                } catch (e: android.content.ActivityNotFoundException) {
                    // No app can open the store page; the intro still closes below.
                }
                activity.finish()
            }
            5 -> activity.goOn()
            else -> activity.finish()
        }
    }
}
