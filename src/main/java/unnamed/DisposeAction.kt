package unnamed

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult

/**
 * The onDispose results of the app's DisposableEffects: R8 merged them into one class, [kind] picks the
 * body (SwitchFunction1 builds kinds 4, 5 and 6, SwitchLambda6 8, 9 and 11, DispatchLambda5 10,
 * SwitchCallback 12 and 13). Kind 12 closes the dialog that SwitchCallback's effect showed; kinds 4 to 6
 * unregister SwitchFunction1's registrations; no file tells what the other kinds release, so they release nothing.
 */
class DisposeAction(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 12) (target as Dialog).dismiss()
        else if (kind in 4..6) (target as EffectRegistration).unregister()
    }
}
