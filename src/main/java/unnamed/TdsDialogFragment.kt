/*
 * Shows a TDS dialog from a TdsDialogData model inside a Compose view hosted by a plain Dialog.
 * The model comes from dialogModel when it is set, otherwise from the arguments. DialogContent
 * rewrites the button actions so that each click first dismisses the fragment and then runs the
 * original action. The cancel and dismiss callbacks fire at most once and are dropped on detach.
 * Showing and dismissing both tolerate state loss, and onParentPause closes dialogs flagged for
 * force close.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralromex.core.ui.dialog.model.TdsDialogData
import net.cj.cjhv.gs.tving.R

/**
 * DialogData를 직접 받아서 표시하는 TDS Dialog Fragment
 */
class TdsDialogFragment : DialogFragment() {

    var dialogModel: TdsDialogData? = null
    @JvmField var onCancelAction: (() -> Unit)? = null
    @JvmField var onDismissAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancellable unless the arguments say otherwise; with no arguments, or no such key, it
        // defaults to true.
        val isCancellable = arguments?.getBoolean(ARG_DIALOG_IS_CANCELLABLE, true) ?: true
        isCancelable = isCancellable
        dialog?.setCancelable(isCancellable)

        // Launches TdsDialogEffect in a scope taken from this fragment's lifecycle each time a
        // dialog is created.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(lifecycle), null, null, TdsDialogEffect(this, null, 1), 3)

        val composeView = ComposeView(requireContext()).apply {
            // The content shows the dialog data this fragment was given (its arguments' "arg_dialog_data", as ActionLambda4
            // case 9 reads them); without data it composes nothing.
            setComposableContent(composableLambdaInstance(511968473, true) { composer: Composer, changed: Int ->
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (dialogModel ?: arguments?.getParcelable<TdsDialogData>("arg_dialog_data"))?.let { DialogContent(it, composer, 0) }
                } else {
                    composer.skipToGroupEnd()
                }
            })
        }
        // Touches outside the dialog never close it, whatever the cancellable flag says.
        return Dialog(requireContext(), R.style.TvingDialog).apply {
            setContentView(composeView)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commits with commitAllowingStateLoss, so showing after the host has saved its state does
        // not throw, though the add can be lost on restore.
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs once and is then cleared, so a second cancel does nothing.
        onCancelAction?.invoke()
        onCancelAction = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handling and at most once, by the same clear-after-use rule as
        // onCancel.
        onDismissAction?.invoke()
        onDismissAction = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops both callbacks so that a detached fragment keeps no actions.
        onCancelAction = null
        onDismissAction = null
    }

    override fun dismiss() {
        // Every dismiss, including button clicks and onParentPause, goes through the variant that
        // tolerates state loss.
        dismissAllowingStateLoss()
    }

    /**
     * Composable body that draws the dialog surface with its buttons' actions wrapped in
     * TdsButtonClick. Each wrapper is remembered and rebuilt only when its button action or this
     * fragment instance changes.
     */
    fun DialogContent(dialogData: TdsDialogData, composer: ComposerHandle, changed: Int) {
        composer.startRestartGroup(1154886448)
        // Folds whether dialogData and this fragment changed into the caller's flags; these bits
        // decide below whether the whole body can be skipped.
        val dirty = (if (composer.changed(dialogData)) 4 else 2) or changed or (if (composer.changedInstance(this)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val secondaryAction = dialogData.secondaryButtonAction
            val empty = Composer.Empty
            // TdsDialogData의 콜백을 onClick 형태로 변환
            val secondaryButton: TdsDialogData.ButtonAction?
            if (secondaryAction == null) {
                // An empty replace group still runs, so both branches keep a matching group
                // structure.
                composer.startReplaceGroup(-1760669479)
                composer.end(false)
                secondaryButton = null
            } else {
                composer.startReplaceGroup(-1760669478)
                val invalid = composer.changedInstance(secondaryAction) or composer.changedInstance(this)
                var onClick = composer.rememberedValue()
                // Reuses the remembered click unless an input changed or nothing has been stored
                // yet.
                if (invalid || onClick === empty) {
                    onClick = TdsButtonClick(secondaryAction, this, 0)
                    composer.updateRememberedValue(onClick)
                }
                // Copies the button with only its action replaced; the original action lives on
                // inside the wrapper.
                secondaryButton = secondaryAction.copy(action = onClick as (Boolean) -> Unit)
                composer.end(false)
            }

            composer.startReplaceGroup(1744330568)
            val primaryAction = dialogData.primaryButtonAction
            val invalid = composer.changedInstance(primaryAction) or composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = TdsButtonClick(primaryAction, this, 1)
                composer.updateRememberedValue(onClick)
            }
            val primaryButton = primaryAction.copy(action = onClick as (Boolean) -> Unit)
            composer.end(false)

            // Same data as given, with only the two button actions swapped for the wrappers.
            val updatedDialogData = TdsDialogData(
                dialogData.icon,
                dialogData.title,
                dialogData.description,
                dialogData.subDescription,
                dialogData.checkBox,
                dialogData.anchorPosition,
                primaryButton,
                secondaryButton,
                dialogData.buttonOrientation,
            )

            TdsDialogComponents.DialogSurface(updatedDialogData, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // On a later recomposition the block re-runs this method with the same data and the force
        // bit set in the flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: Composer, _: Int ->
                DialogContent(dialogData, nextComposer, ComposeDimens.updateChangedFlags(changed or 1))
            }
        }
    }

    /**
     * Fragment Manager에 표시
     *
     * @param fragmentManager 사용할 FragmentManager
     */
    fun showIn(fragmentManager: FragmentManager) {
        // Every dialog shown this way uses the same fixed tag.
        show(fragmentManager, TAG)
    }

    fun show(fragmentManager: FragmentManager) = showIn(fragmentManager)

    /** The screen under the dialog paused: a dialog flagged for force close closes. */
    fun onParentPause() {
        // Missing arguments or a missing flag count as false, so the dialog stays open.
        if (arguments?.getBoolean("arg_dialog_is_force_close") == true) dismiss()
    }

    companion object {
        private const val TAG = "TdsDialog"
        private const val ARG_DIALOG_IS_CANCELLABLE = "arg_dialog_is_cancellable"

        /** The dialog with its defaults (cancellable, not force-closed, no cancel or dismiss action). */
        fun create(data: TdsDialogData): TdsDialogFragment = TdsDialogFactory.create(data)
    }
}

/** A TDS dialog button's click: the dialog closes, then the button's own action runs (kind 0 secondary, 1 primary). */
class TdsButtonClick(
    val buttonAction: TdsDialogData.ButtonAction,
    val fragment: TdsDialogFragment,
    val kind: Int,
) : (Boolean) -> Unit {
    /**
     * Dismisses before running the action, so the action runs while the dialog is already closing;
     * a null action only closes it.
     */
    override fun invoke(checked: Boolean) {
        fragment.dismiss()
        buttonAction.action?.invoke(checked)
    }
}
