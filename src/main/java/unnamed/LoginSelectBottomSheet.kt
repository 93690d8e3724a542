/*
 * Shows a bottom sheet with two login choices. When hosted by LoginBridgeActivity, it finishes
 * that activity if the sheet is cancelled. onCreateDialog applies the LoginUiMode from uiMode as
 * the dialog's night mode and makes the sheet cancelable. onViewCreated keeps the layout's side
 * padding in step with orientation and wires the two buttons. layout and layoutChangeListener are
 * held only between view creation and destruction, and loginActivity only between attach and
 * detach.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.kakao.sdk.user.LoginBridgeActivity
import com.kakao.sdk.user.model.LoginUiMode

import net.cj.cjhv.gs.tving.R

class LoginSelectBottomSheet : SheetDialogFragment() {
    @JvmField
    var layout: LinearLayout? = null
    @JvmField
    var loginActivity: LoginBridgeActivity? = null
    @JvmField
    var orientation: Int = 0
    @JvmField
    var layoutChangeListener: LayoutChangeHandler? = null
    @JvmField
    val uiMode: LazyValue = LazyValues.create(IndexedFragmentProvider(this, 6))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        val delegate = bottomSheetDialog.themeDelegate()
        // LIGHT maps to 1, DARK to 2 and AUTO to -1, which are then compared with the delegate's
        // local night mode.
        val themeMode = when (uiMode.value as LoginUiMode) {
            LoginUiMode.LIGHT -> 1
            LoginUiMode.DARK -> 2
            LoginUiMode.AUTO -> -1
        }
        val delegateImpl = delegate as ThemeDelegateImpl
        // Night mode is re-applied only when it changes, and only while the delegate is attached;
        // otherwise just the stored value changes.
        if (delegateImpl.localNightMode != themeMode) {
            delegateImpl.localNightMode = themeMode
            if (delegateImpl.attached) {
                delegateImpl.applyNightMode(true, true)
            }
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.sheetBehavior().maxWidth = -1
        bottomSheetDialog.sheetBehavior().setPeekHeight(2000)

        return bottomSheetDialog
    }

    /**
     * Picks the landscape or portrait dimen by orientation and changes only left and right
     * padding, keeping top and bottom. It does nothing when context or layout is null, as before
     * the view exists. Padding is written only when it differs.
     */
    fun applyHorizontalPadding(orientation: Int) {
        val ctx = context ?: return
        val layout = layout ?: return
        val horizontalPadding = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ctx.resources.getDimensionPixelSize(R.dimen.bottom_sheet_padding_horizontal_landscape)
        } else {
            ctx.resources.getDimensionPixelSize(R.dimen.bottom_sheet_padding_horizontal)
        }

        if (layout.paddingLeft != horizontalPadding || layout.paddingRight != horizontalPadding) {
            layout.setPadding(
                horizontalPadding,
                layout.paddingTop,
                horizontalPadding,
                layout.paddingBottom,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment
        // Any other host leaves loginActivity null, so cancelling then only dismisses the sheet.
        loginActivity = context as? LoginBridgeActivity
    }

    override fun onCancel(di: DialogInterface) {
        loginActivity?.let { activity ->
            SdkLogger.log("BottomSheet dismissed, finishing activity")
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.login_select_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout = view.findViewById(R.id.layout)
        orientation = resources.configuration.orientation
        applyHorizontalPadding(orientation)

        view.findViewById<AppCompatTextView>(R.id.select_login_method_text)?.apply {
            setTypeface(typeface, Typeface.BOLD)
        }

        view.findViewById<Button>(R.id.talk_button)?.setOnClickListener(TalkLoginClickListener(this))

        view.findViewById<Button>(R.id.account_button)?.setOnClickListener(AccountLoginClickListener(this))

        // Kept in a field so onDestroyView can remove this same instance from the decor view.
        val listener = LayoutChangeHandler(this, 3)
        layoutChangeListener = listener

        dialog?.window?.decorView?.addOnLayoutChangeListener(listener)
    }

    override fun onDestroyView() {
        // Removing the listener here stops the decor view from holding this fragment after its
        // view is destroyed.
        layoutChangeListener?.let { dialog?.window?.decorView?.removeOnLayoutChangeListener(it) }
        layoutChangeListener = null
        layout = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        loginActivity = null
    }
}
