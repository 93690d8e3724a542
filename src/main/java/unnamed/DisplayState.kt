/*
 * Holds the player screen's UI state as flows and turns user and player events into state changes,
 * analytics logs and coroutine tasks. Plain StateFlows hold the raw flags: controls, menu, panels,
 * progress, loading and the selected reaction. Several derived StateFlows combine these flags with
 * the repository's profile and status flows, and all of them start eagerly in the ViewModel scope,
 * so their value can be read before anything collects them. contentId must be non-blank and
 * contentType set before selectOption or logPlaybackEvent do anything. authGateState decides, per
 * feature, whether a player event is forwarded or replaced by an auth gate task.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.player.core.domain.player.PlayerError
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * 디스플레이 상태를 관리하는 ViewModel입니다.
 */
class DisplayState(
    val repository: DisplayRepository,
    val analytics: AnalyticsEventCollector,
    val iconFactory: IconFactory,
    val outputRegistry: OutputRegistry,
    val playerControllerFactory: PlayerControllerFactory,
    val arguments: ArgumentSource,
) : BaseViewModel() {

    var isPending: Boolean = false
    var isRestored: Boolean = false
    var autoHidePending: Boolean = false
    /**
     * Together with contentType this acts as a guard: while either is null, or the id is blank,
     * selectOption and logPlaybackEvent return without logging or launching anything.
     */
    var contentId: String? = null
    var contentType: ContentType? = null

    val toggleState = MutableStateFlow(false)
    val toggleEnabledState = MutableStateFlow(false)
    val authGateState = MutableStateFlow(AuthGate())
    val menuState = MutableStateFlow(false)
    /**
     * This is the same object as toggleState, so the read in toggleControls sees the value written
     * just before it.
     */
    val toggleFlow = toggleState
    /**
     * This is recomputed only when toggleFlow emits, so a change to authGateState alone is not
     * reflected until the toggle changes. Example: the toggle is true and the PROGRESSBAR gate has
     * params, which gives false.
     */
    val isEnabledState = toggleFlow.map { visible -> visible && !isProgressBarBlocked() }.stateIn(ViewModelScopes.scopeOf(this), SharingStarted.Eagerly, false)
    val actionState = MutableStateFlow<ContentReaction?>(null)
    /**
     * The cast requires arguments to be an ArgumentSourceImpl; any other implementation throws
     * ClassCastException while the ViewModel is being built.
     */
    val argumentState = (arguments as ArgumentSourceImpl).state
    val extraPanelState = MutableStateFlow(false)
    val settingsState = MutableStateFlow(false)
    val dismissEvents = MutableSharedFlow<Any>()
    val commandEvents = MutableSharedFlow<Any>()
    val panelState = MutableStateFlow(false)
    val progressState = MutableStateFlow(false)
    /**
     * True while either the panel flag or the progress flag is set.
     */
    val combinedState = combine(panelState, progressState) { panel, progress -> panel || progress }.stateIn(
        ViewModelScopes.scopeOf(this),
        SharingStarted.Eagerly,
        false
    )
    val progressBlockedState = MutableStateFlow(false)
    val labelState = MutableStateFlow("")
    val loadingState = MutableStateFlow(false)
    val progressEvents = MutableSharedFlow<Any>()
    /**
     * Controls need both repository flows true and the menu closed, while menuOverlayState below
     * needs the same status with the menu open, so the two are never true at once.
     */
    val controlsState = combine(repository.profileFlow, repository.statusFlow, menuState) { profile, status, menu -> profile && status && !menu }.stateIn(
        ViewModelScopes.scopeOf(this),
        SharingStarted.Eagerly,
        false
    )
    val menuOverlayState = combine(repository.statusFlow, menuState) { status, menu -> status && menu }.stateIn(
        ViewModelScopes.scopeOf(this),
        SharingStarted.Eagerly,
        false
    )

    fun selectOption(
        reaction: ContentReaction,
        contentDetailPage: ContentDetailPage,
        clipAndGoTrackData: EventContent?
    ) {
        // Works on a local copy, so a blank id is treated like a missing one without clearing the
        // field.
        var contentId = this.contentId
        if (contentId != null) {
            if (TextChecks.isBlank(contentId)) {
                contentId = null
            }
            if (contentId != null) {
                val localId = this.contentType
                if (localId != null) {
                    val selection = actionState
                    val currentSelection = selection.value as ContentReaction?
                    // 같은 반응을 다시 고르면 선택을 해제합니다.
                    var newSelection: ContentReaction? = reaction
                    if (currentSelection === reaction) {
                        newSelection = null
                    }
                    // The state is written before logging and before the background task runs, so
                    // the UI shows the new choice at once.
                    selection.value = newSelection
                    val eventInfo = eventContentFor(contentId, localId, clipAndGoTrackData)

                    // Examples: previous A and picked A gives null and CLEAR; previous null and
                    // picked A gives SELECT; previous A and picked B gives CHANGE.
                    val action = if (newSelection == null) {
                        SelectionAction.CLEAR
                    } else if (currentSelection == null) {
                        SelectionAction.SELECT
                    } else {
                        SelectionAction.CHANGE
                    }

                    // Both the new and the previous reaction become labels, so the log carries the
                    // value before and after the change.
                    val tracker = ButtonHelper.reactionToLabel(newSelection)
                    val trackerCurrent = ButtonHelper.reactionToLabel(currentSelection)
                    val source = LogScreen.PLAYER
                    val trackToggle = ReactionChangeLog(
                        source,
                        contentDetailPage,
                        eventInfo,
                        action,
                        tracker,
                        trackerCurrent
                    )

                    analytics.track(trackToggle)

                    // The update task receives the new and the previous reaction together with the
                    // content id and type.
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(this),
                        null,
                        null,
                        ReactionUpdateTask(this, contentId, localId, newSelection, currentSelection, null, 13),
                        3
                    )
                }
            }
        }
    }

    fun resetProgressState() {
        // Hides the controls and enables the toggle again.
        toggleState.updateState(null, false)
        toggleEnabledState.updateState(null, true)
    }

    fun dismissAuthGate() {
        // Loading is cleared before the signal task is launched; showPanel does the opposite pair
        // with a different signal.
        loadingState.updateState(null, false)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SignalTask(2, 5, null), 3)
    }

    fun hideMenu() {
        menuState.updateState(null, false)
    }

    fun hidePanel() {
        panelState.updateState(null, false)
    }

    fun isProgressBarBlocked(): Boolean {
        // Blocked when the PROGRESSBAR gate action has any params; an empty param list means the
        // feature is allowed.
        return !getAuthGateAction(authGateState.value as AuthGate, AuthGateFeature.PROGRESSBAR)
            .params.isEmpty()
    }

    fun toggleControls() {
        // A manual toggle cancels any pending auto-hide.
        autoHidePending = false
        // The new value is the inverse of toggleState.
        val visible = !(toggleState.value as Boolean)
        toggleState.updateState(null, visible)
        // Showing the controls closes the menu, so the two are not open together.
        if (toggleFlow.value as Boolean) {
            hideMenu()
        }
    }

    fun onPlayerEvent(event: Any) {
        val authGateMap = authGateState.value as AuthGate
        // 이벤트마다 권한 확인이 필요한 기능을 고릅니다.
        val feature = when (event) {
            is ControllerActionEvent -> {
                val action = event.action
                when {
                    // PipAction and PlayContentsAction are matched by equality; speed, quality and
                    // seek actions are matched by type.
                    action == PipAction -> AuthGateFeature.PIP
                    action is SpeedAction -> AuthGateFeature.SPEED
                    action is QualityAction -> AuthGateFeature.QUALITY
                    action == PlayContentsAction -> AuthGateFeature.PLAY_CONTENTS
                    // Progress and seek actions share the PROGRESSBAR gate with the playback
                    // start, finish and error events below.
                    action == ProgressAction || action is SeekAction -> AuthGateFeature.PROGRESSBAR
                    else -> null
                }
            }

            is PlaybackFinished -> AuthGateFeature.PROGRESSBAR
            is PlaybackStarted -> AuthGateFeature.PROGRESSBAR
            is PlayerError.PlaybackError -> AuthGateFeature.PROGRESSBAR
            else -> null
        }

        if (feature != null) {
            val action = getAuthGateAction(authGateMap, feature)
            // Example: a SeekAction while PROGRESSBAR has params launches AuthGateTask, and the
            // event itself never reaches EventTask.
            if (action.params.isEmpty()) {
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, EventTask(this, event, null, 7), 3)
                return
            }
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, AuthGateTask(this, action, null, 1), 3)
            return
        }
        // Events with no gated feature are forwarded unchanged.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, EventTask(this, event, null, 7), 3)
    }

    fun logPlaybackEvent(
        contentDetailPage: ContentDetailPage,
        clipAndGoTrackData: EventContent?,
        active: Boolean,
        trigger: EventTrigger
    ) {
        var contentId = this.contentId
        if (contentId != null) {
            if (TextChecks.isBlank(contentId)) {
                contentId = null
            }
            if (contentId != null) {
                val localId = this.contentType
                if (localId != null) {
                    val eventInfo = eventContentFor(contentId, localId, clipAndGoTrackData)
                    // Records whether a reaction is selected at the moment the panel log is sent.
                    val hasAction = actionState.value != null
                    val source = LogScreen.PLAYER
                    val playbackEvent =
                        ReactionPanelShownLog(source, contentDetailPage, eventInfo, hasAction, active, trigger)
                    analytics.track(playbackEvent)
                }
            }
        }
    }

    fun showPanel() {
        loadingState.updateState(null, true)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, SignalTask(2, 6, null), 3)
    }

    fun toggleMenu() {
        // An open menu is closed through hideMenu; otherwise it is opened.
        if (menuState.value as Boolean) {
            hideMenu()
            return
        }
        menuState.updateState(null, true)
    }

    fun hideSettings() {
        settingsState.updateState(null, false)
    }

    companion object {
        /**
         * 콘텐츠 ID와 유형으로 추적용 이벤트 콘텐츠를 만듭니다.
         */
        @JvmStatic
        fun eventContentFor(
            contentId: String,
            type: ContentType,
            contentDetailPage: EventContent?
        ): EventContent {
            // Only MOVIE maps to MediaKind.MOVIE; every other content type is logged as VOD.
            val mediaKind = if (type == ContentType.MOVIE) {
                MediaKind.MOVIE
            } else {
                MediaKind.VOD
            }

            // Without track data a default EventContent is used, so the result still carries the
            // media type and code.
            val cpbData: EventContent = contentDetailPage ?: EventContent()

            // copy returns a new object and overrides only the two media fields; for example, id
            // "X1" with MOVIE yields mediaCode "X1" and the MOVIE code.
            return cpbData.copy(
                mediaType = mediaKind.code,
                mediaCode = contentId
            )
        }
    }
}
