/*
 * A dialog fragment that shows a Compose pop-up and turns the chosen action into work on the
 * activity-scoped DarkPatternPopUpViewModel. onCreateView inflates the layout and builds the
 * binding, and onViewCreated then fills the binding's ComposeView. onPopUpAction maps each action
 * to a view model coroutine, a recorded action, or both, and then dismisses the dialog. The pop-up
 * data is read from the fragment arguments by getPopUpResult.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import dagger.hilt.android.AndroidEntryPoint
import net.cj.cjhv.gs.tving.R

/**
 * 메인 화면의 팝업 다이얼로그.
 */
@AndroidEntryPoint
class HomePopUpDialog : HiltFragment(2) {

    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, so it has to exist before the
     * content is set.
     */
    var binding: DialogHomePopupBinding? = null // 뷰 바인딩

    /** The activity's screen state, injected by the dialog base (HiltFragment's default variant). */
    @JvmField var scopedService: ScreenStateProvider? = null

    /**
     * Scoped to the hosting activity, so coroutines launched in its viewModelScope keep running
     * after this dialog is dismissed.
     */
    private val viewModel by activityViewModels<DarkPatternPopUpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HomePopup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_home_popup, container, false)
        val homePopupId = R.id.home_popup
        // A missing home_popup view raises through throwNullPointer with the resource name; the
        // return null is reached only if that call returns.
        val homePopup = androidx.viewbinding.ViewBindings.findChildViewById<ComposeView>(rootView, homePopupId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(homePopupId)))
            return null
        }
        binding = DialogHomePopupBinding(rootView as ConstraintLayout, homePopup)
        return rootView
    }

    /**
     * Ignores tag and always adds the dialog under "HomePopUp". Because it commits with
     * commitAllowingStateLoss, it can be shown even after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, "HomePopUp")
        transaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.homePopup.setContent {
            ShowDialogWithLogger(this)
        }
    }

    fun getPopUpResult(): PopUpResult {
        val bundle = arguments
        val popUpEvent = bundle?.getParcelable<PopUpResult>("KEY_POPUP_INFO")
        // Missing arguments, or no KEY_POPUP_INFO entry, fall back to PopUpResult.Nothing.
        return popUpEvent ?: PopUpResult.Nothing
    }

    fun onPopUpAction(action: PopUpAction) {
        // Every branch ends in dismiss. Check and record actions are first stored through
        // recordAction, and close does nothing but dismiss.
        when (action) {
            is PopUpButtonAction -> {
                val model = viewModel
                CoroutineLauncher.launch(
                    ColorUtils.viewModelScope(model),
                    null,
                    null,
                    DarkPatternAgreementCheckCoroutine(model, action, null),
                    3
                )
                dismiss()
            }
            is PopUpCheckAction -> {
                viewModel.recordAction(action)
                val model = viewModel
                CoroutineLauncher.launch(ColorUtils.viewModelScope(model), null, null, DarkPatternConfirmCoroutine(model, null), 3)
                dismiss()
            }
            is PopUpRecordAction -> {
                viewModel.recordAction(action)
                dismiss()
            }
            PopUpHideAction -> {
                val model = viewModel
                CoroutineLauncher.launch(ColorUtils.viewModelScope(model), null, null, DarkPatternHideCoroutine(model, null), 3)
                dismiss()
            }
            PopUpCloseAction -> {
                dismiss()
            }
        }
    }

}
