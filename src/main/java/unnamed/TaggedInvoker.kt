/*
 * Runs one of several small actions on a captured payload, chosen by an integer tag, so one
 * Function0 class can serve for many no-argument lambdas. Each branch casts the payload to the
 * type it needs, and a tag without a branch throws IllegalStateException.
 */
package unnamed

import android.app.ActivityManager
import android.os.Process
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.sports.player.component.SportsGameStatusView
import java.util.concurrent.Callable
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

/** Single generic [Function0] implementation. A numeric [tag] selects which
 *  body runs against the captured [payload]. */
class TaggedInvoker(@JvmField val payload: Any?, @JvmField val tag: Int) :
    Function0<Any?> {
    /**
     * A payload whose type does not match its tag fails here with ClassCastException.
     */
    override fun invoke(): Any? {
        when (tag) {
            1 -> {
                return (payload as Callable<*>).call()
            }
            2 -> {
                (payload as Runnable).run()
                // Action branches return Unit, so every call yields a value.
                return Unit
            }
            8 -> {
                val activity = payload as ScaleupSchemeActivity
                // The order is moving the task back, killing this package's background processes,
                // finishing, and then killing the current process last, since nothing runs after
                // that.
                activity.moveTaskToBack(true)
                val systemService = activity.getSystemService("activity")
                (systemService as ActivityManager).killBackgroundProcesses(activity.getPackageName())
                activity.finish()
                Process.killProcess(Process.myPid())
                return Unit
            }
            16 -> {
                // Throws IllegalStateException when the fragment has no parent fragment.
                return (payload as androidx.fragment.app.Fragment).requireParentFragment()
            }
            20 -> {
                // The item picker sheet's back action (ActionLambda4 case 5) closes the sheet.
                (payload as PlayerBottomSheetFragment).dismiss()
                return Unit
            }
            21 -> {
                return SportsGameStatusView.inflateBinding(payload as SportsGameStatusView)
            }
            22 -> {
                // The score scene sheet's back action (ActionLambda4 case 7) closes the sheet.
                (payload as PlayerBottomSheetFragment).dismiss()
                return Unit
            }
            25 -> {
                // Each call creates a new Compose state seeded with the dialog's current checkBox
                // value.
                return androidx.compose.runtime.mutableStateOf((payload as TdsDialogData).checkBox)
            }
            else -> error("TaggedInvoker tag $tag is a library lambda: see TaggedInvokerLibraryCopy.kt")
        }
    }
}
