package unnamed

/** The content menu bottom sheet: its width follows the screen state from [screenStateProvider]. */
open class ScreenStateController : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    @javax.inject.Inject
    lateinit var screenStateProvider: ScreenStateProvider
}
