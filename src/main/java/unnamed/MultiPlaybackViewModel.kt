package unnamed

/** The multi-view player screen's view model: the clicks of its shared controls that leave the controller. */
class MultiPlaybackViewModel : androidx.lifecycle.ViewModel() {
    /** A control of the multi-view controller that its screen handles: back, the guide, the multi-view button. */
    enum class ClickAction { BACK, GUIDE, MULTI_VIEW }
}
