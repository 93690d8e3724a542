package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The shorts screen's compiled callbacks over its fragment, one body per kind: 0 the identity
 * verification came back confirmed (the feed loads again under the verified profile, as the
 * short-drama player retries its media), 1 the mirroring notice was dismissed (playback stays
 * paused), 2 a back press (the screen closes, as its back button does).
 */
class ShortsCallback(private val fragment: ShortsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.reloadPages()
            1 -> fragment.pausePlayer(true)
            else -> PlayerLifecycleHelper.navigateBackOrClose(fragment)
        }
    }
}

/** An activity result: [onConfirmed] runs for RESULT_OK, [onOther] for any other result. */
class ShortsResultCallback(
    private val onConfirmed: () -> Unit,
    private val onOther: () -> Unit,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onConfirmed() else onOther()
    }
}

/**
 * Follows the lifecycle of the screen that hosts the shorts feed (kind 1): the feed pauses with its
 * host and resumes with it while the shorts menu is the bottom menu.
 */
class ShortsLifecycleObserver(private val fragment: ShortsFragment, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> fragment.pausePlayer(true)
            Lifecycle.Event.ON_RESUME -> if (fragment.isBottomMenuShorts()) fragment.resumePlayback()
            else -> Unit
        }
    }
}

/**
 * The shorts screen's dialog button actions over its fragment (kind 3: the mirroring notice's
 * confirm button). The notice closes itself on the tap and its dismiss callback (ShortsCallback
 * kind 1) keeps playback paused, so the confirm adds nothing of its own.
 */
class ShortsDialogAction(private val fragment: ShortsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            else -> Unit
        }
    }
}
