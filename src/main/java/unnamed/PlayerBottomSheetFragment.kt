package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R

/**
 * 플레이어 바텀시트
 */
@AndroidEntryPoint
open class PlayerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Injected by Hilt. It is available after onAttach and must not be read before that.
     */
    @Inject
    lateinit var preferences: ScreenStateProvider

    @Inject
    lateinit var fullscreenModeManager: FullscreenModeManager

    /** Fills the injected fields from the host activity's component, as the app's entry points are filled. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = FragmentComponentManager(this).generatedComponent() as AppComponentImpl
        preferences = component.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        fullscreenModeManager = component.activityComponent.playerActivityHelperProvider.get() as FullscreenModeManager
    }

    /** The sheet's one-time UI events (its error collector sends the error dialog here). */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Player_BottomSheetDialog).apply {
            /* 다이얼로그 설정 적용 */
            applyDialogSettings(this, this@PlayerBottomSheetFragment)

            /* 펼친 상태(3)로 열고 접힌 상태는 건너뜀 */
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Together with the expanded state this means a drag down dismisses the sheet instead
            // of stopping at a collapsed height.
            behavior.skipCollapsed = true

            setOnShowListener(BottomSheetShowListener(this, 0))
        }
    }

    /* 같은 태그의 바텀시트가 이미 있으면 다시 띄우지 않음 */
    override fun show(manager: FragmentManager, tag: String?) {
        // This also blocks a second show while the first is still pending in the manager under the
        // same tag. With a null tag, any fragment found for that lookup blocks it.
        val existing: Fragment? = manager.findFragmentByTag(tag)
        if ((existing as? PlayerBottomSheetFragment) == null) {
            super.show(manager, tag)
        }
    }

    /** Closes the sheet once its choice has been handed on. */
    fun close() {
        dismiss()
    }

    /* 전체화면 상태였다면 전체화면을 다시 적용하고 액션바를 숨김 */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The activity can be null after detach. Only the non-AppCompat branch guards against that
        // with a safe call.
        when (val it = activity) {
            is AppCompatActivity -> {
                // The unchecked cast fails if the state holds a non-Boolean value. Fullscreen is
                // re-applied only when the flag is true.
                if (fullscreenModeManager.fullscreenState.value as Boolean) {
                    fullscreenModeManager.run { setFullscreenMode(true) }
                    it.supportActionBar?.run { hide() }
                }
            }
            else -> {
                if (fullscreenModeManager.fullscreenState.value as Boolean) {
                    fullscreenModeManager.setFullscreenMode(true)
                    @Suppress("DEPRECATION")
                    it?.actionBar?.run { hide() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* 뷰 생명주기 범위에서 작업 시작 */
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed rather
        // than when the fragment is.
        CoroutineLauncher.launch(
            LifecycleScopes.coroutineScope(owner.lifecycle),
            null,
            null,
            BottomSheetViewJob(this, null, 1),
            3
        )
    }

    companion object {
        /** Compose 컨텐츠 설정 */
        @JvmStatic
        fun setComposeContent(view: ComposeView, content: ComposableLambda) {
            // The numeric key identifies this composable lambda for recomposition and should stay
            // stable.
            view.setComposableContent(androidx.compose.runtime.internal.composableLambdaInstance(-1295548336, true, ComposableLambda6(content, 4)))
        }
    }
}
