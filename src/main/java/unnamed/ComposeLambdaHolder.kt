/*
 * Runs one of five composable bodies chosen by kind over eight untyped slots. Three secondary
 * constructors each fill the slots for a fixed kind, and the fourth lets the caller pick the kind.
 * invoke casts the slots back to their types. Kinds 0 and 2 and the fallback branch forward them
 * to a screen function with a fixed change value. Kinds 1 and 3 first check shouldExecute, then
 * read current state values and build cached event handlers. Those handlers are reused until the
 * objects they capture change.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.RawAuthGateAction
import kotlin.Unit

/** Several composable lambdas share this class; [kind] selects which one runs. */
class ComposeLambdaHolder private constructor(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val arg7: Any?,
    @JvmField val arg8: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 0 holder whose eight slots take the six callbacks, the modifier and the state
     * holder in parameter order.
     */
    constructor(
        arg1: ActionCallback,
        arg2: ActionCallback,
        arg3: ActionCallback,
        arg4: ActionCallback,
        arg5: ActionCallback,
        arg6: ActionCallback,
        arg7: Modifier,
        arg8: StateHolder,
        flags: Int,
    ) : this(0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Builds a kind 2 holder. The parameters are named after the slots they fill, so the modifier
     * lands in arg7 and the view models in arg6 and arg8 even though the parameter list orders
     * them differently.
     */
    constructor(
        arg1: ScheduleSheetState,
        arg2: ScheduleListState,
        arg3: ScheduleScrollState,
        arg4: Function1<Any?, Any?>,
        arg7: Modifier,
        arg5: LiveScheduleUiState,
        arg6: LiveScheduleViewModel,
        arg8: VideoViewModel,
        flags: Int,
    ) : this(2, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Leaves the kind to the caller. invoke treats 1 as the live screen and 3 as the movie screen,
     * and both expect state objects in the last four slots. The first four slots stay untyped
     * until invoke casts them.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: MutableValueState,
        arg6: MutableValueState,
        arg7: MutableValueState,
        arg8: MutableValueState,
        kind: Int,
    ) : this(kind, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    /**
     * Builds a kind 4 holder. No branch matches 4, so it is served by the final else branch, which
     * expects five strings, two callbacks and a modifier.
     */
    constructor(
        arg1: String,
        arg2: String,
        arg3: String,
        arg4: String,
        arg5: String,
        arg6: Function0<Any?>,
        arg8: Function0<Any?>,
        arg7: Modifier,
        flags: Int,
    ) : this(4, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this value when nothing is cached yet, and each cache block
        // below compares against it by identity.
        val sentinel = RememberSentinel.empty
        when (kind) {
            // Forwards the stored slots unchanged and leaves any skipping to
            // PlaylistUsecase1.content. The change value is a fixed constant passed through
            // ChangedFlags.update, and p2 is not read.
            0 -> {
                val composer = p1 as Composer
                PlaylistUsecase1.content(
                    arg1 as ActionCallback,
                    arg2 as ActionCallback,
                    arg3 as ActionCallback,
                    arg4 as ActionCallback,
                    arg5 as ActionCallback,
                    arg6 as ActionCallback,
                    arg7 as Modifier,
                    arg8 as StateHolder,
                    composer,
                    ChangedFlags.update(224695)
                )
                return Unit
            }

            // Live screen: reads the player, controls, schedule and bookmark state values. It
            // wires view model event handlers into the player content, the screen body and the
            // dialogs, in that order.
            1 -> {
                val screen = arg1 as LiveScreenViewModel
                val content = arg2 as LiveContent
                val navigator = arg3 as LiveNavigator
                val dialogState = arg4 as LiveDialogState
                val playerState = arg5 as MutableValueState
                val controlsState = arg6 as ValueState
                val scheduleState = arg7 as MutableValueState
                val bookmarkState = arg8 as ValueState
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute agrees. Its second argument is false
                // exactly when the two low bits of changed equal 2, so changed = 2 gives false and
                // changed = 3 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val playerUiState = playerState.value as LivePlayerState
                    val controls = controlsState.value as PlayerControlsState
                    val playerViewModel = screen.playerViewModel()
                    val playerChanged = composer.changedInstance(playerViewModel)
                    var onPlayerEvent = composer.rememberedValue()
                    // The handler is rebuilt only when changedInstance reports the player view
                    // model as changed or nothing is cached yet. Otherwise the cached handler
                    // object is passed on again.
                    if (playerChanged || onPlayerEvent === sentinel) {
                        onPlayerEvent = EventFunctionReference(
                            1, playerViewModel, LivePlayerViewModel::class.java, "onEvent",
                            "onEvent(Lcom/ralromex/live/player/intent/LivePlayerEvent;)V", 0, 22
                        )
                        composer.updateRememberedValue(onPlayerEvent)
                    }
                    LayerModifiers.playerContent(playerUiState, controls, onPlayerEvent as Function1<Any?, Any?>, null, composer, 8)
                    // enabled and expanded are read from controlsState.value again instead of from
                    // the controls value taken above.
                    val enabled = (controlsState.value as PlayerControlsState).enabled
                    val expanded = (controlsState.value as PlayerControlsState).mode == ScreenMode.expanded
                    val scheduleUiState = scheduleState.value as LiveScheduleState
                    val scheduleViewModel = screen.scheduleViewModel()
                    val scheduleChanged = composer.changedInstance(scheduleViewModel)
                    var onScheduleEvent = composer.rememberedValue()
                    if (scheduleChanged || onScheduleEvent === sentinel) {
                        onScheduleEvent = EventFunctionReference(
                            1, scheduleViewModel, LiveScheduleViewModel::class.java, "onEvent",
                            "onEvent(Lcom/ralromex/live/schedule/intent/LiveScheduleEvent;)V", 0, 23
                        )
                        composer.updateRememberedValue(onScheduleEvent)
                    }
                    val scheduleHandler = onScheduleEvent as Function1<Any?, Any?>
                    val bookmarkUiState = bookmarkState.value as BookmarkState
                    // Unlike the player and schedule view models, which come from accessor calls,
                    // the bookmark view model is read from a value holder on the screen.
                    val bookmarkViewModel = screen.bookmarkViewModel.value as VideoViewModel
                    val bookmarkChanged = composer.changedInstance(bookmarkViewModel)
                    var onBookmarkEvent = composer.rememberedValue()
                    if (bookmarkChanged || onBookmarkEvent === sentinel) {
                        onBookmarkEvent = EventFunctionReference(
                            1, bookmarkViewModel, VideoViewModel::class.java, "onEvent",
                            "onEvent(Lcom/ralromex/live/bookmark/intent/BookmarkEvent;)V", 0, 24
                        )
                        composer.updateRememberedValue(onBookmarkEvent)
                    }
                    val bookmarkHandler = onBookmarkEvent as Function1<Any?, Any?>
                    // The auth gate is taken from the player state value, not from a state of its
                    // own.
                    val authGate: AuthGate = (playerState.value as LivePlayerState).authGate
                    // Kotlin's Boolean or does not short-circuit, so every changed check runs even
                    // after an earlier one has already reported a change.
                    val navigateChanged = composer.changedInstance(navigator) or composer.changed(content)
                    var onNavigate = composer.rememberedValue()
                    if (navigateChanged || onNavigate === sentinel) {
                        onNavigate = NavigatorAction(navigator, content, 0)
                        composer.updateRememberedValue(onNavigate)
                    }
                    val navigateHandler = onNavigate as Function0<Any?>
                    val actionChanged = composer.changedInstance(screen) or composer.changed(dialogState) or
                        composer.changedInstance(navigator) or composer.changed(content)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction === sentinel) {
                        // This handler captures the screen, dialog state, navigator and content,
                        // so it is rebuilt when any of the four reports a change.
                        onAction = CapturingLambda(7, screen, dialogState, navigator, content)
                        composer.updateRememberedValue(onAction)
                    }
                    LiveScreen.content(
                        content, enabled, expanded, scheduleUiState, scheduleHandler, bookmarkUiState,
                        bookmarkHandler, null, authGate, navigateHandler, onAction as Function1<Any?, Any?>,
                        composer, 266240
                    )
                    val screenChanged = composer.changedInstance(screen)
                    var onDialog = composer.rememberedValue()
                    if (screenChanged || onDialog === sentinel) {
                        // The dialog callback depends only on the screen instance.
                        onDialog = ViewModelLambda(screen, 8)
                        composer.updateRememberedValue(onDialog)
                    }
                    LiveDialogs.show(dialogState, onDialog as TernaryFunction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Like kind 0, this forwards the stored slots with a fixed change value and lets the
            // callee decide about skipping.
            2 -> {
                val composer = p1 as Composer
                LiveScheduleScreen.content(
                    arg1 as ScheduleSheetState,
                    arg2 as ScheduleListState,
                    arg3 as ScheduleScrollState,
                    arg4 as Function1<Any?, Any?>,
                    arg7 as Modifier,
                    arg5 as LiveScheduleUiState,
                    arg6 as LiveScheduleViewModel,
                    arg8 as VideoViewModel,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }

            // Movie screen: reads the visibility, lock, controls, casting, auth gate and loading
            // states. It passes them, together with cached handlers, to MoviePlayerScreen.content.
            3 -> {
                val visibleState = arg1 as ValueState
                val screen = arg2 as MovieScreenViewModel
                val playerState = arg3 as ValueState
                val lockedState = arg4 as ValueState
                val controlsState = arg5 as ValueState
                val castingState = arg6 as ValueState
                val authGateState = arg7 as ValueState
                val loadingState = arg8 as ValueState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val playerUiState = playerState.value as MoviePlayerState
                    val visibleChanged = composer.changed(visibleState)
                    var onToggle = composer.rememberedValue()
                    // The toggle handler is keyed on the visible state object through changed
                    // rather than changedInstance.
                    if (visibleChanged || onToggle === sentinel) {
                        onToggle = StateLambda(visibleState, 4)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggleHandler = onToggle as Function0<Any?>
                    val locked = lockedState.value as Boolean
                    val enabled = (controlsState.value as PlayerControlsState).enabled
                    val expanded = (controlsState.value as PlayerControlsState).mode == ScreenMode.expanded
                    val controlsLocked = (controlsState.value as PlayerControlsState).locked
                    val casting = castingState.value as Boolean
                    // Only the raw action of the current auth gate is passed on.
                    val rawAction: RawAuthGateAction = (authGateState.value as AuthGate).rawAction
                    val playerViewModel = screen.playerViewModel()
                    val playerChanged = composer.changedInstance(playerViewModel)
                    var onPlayerEvent = composer.rememberedValue()
                    if (playerChanged || onPlayerEvent === sentinel) {
                        onPlayerEvent = MovieEventFunctionReference(
                            1, playerViewModel, NewMoviePlayerViewModel::class.java, "onEvent",
                            "onEvent(Lcom/ralromex/movie/intent/NewMoviePlayerEvent;)V", 0, 21
                        )
                        composer.updateRememberedValue(onPlayerEvent)
                    }
                    val playerHandler = onPlayerEvent as Function1<Any?, Any?>
                    val screenChanged = composer.changedInstance(screen)
                    var onScreenEvent = composer.rememberedValue()
                    if (screenChanged || onScreenEvent === sentinel) {
                        onScreenEvent = MovieScreenCallback(screen, 2)
                        composer.updateRememberedValue(onScreenEvent)
                    }
                    val screenHandler = onScreenEvent as Function2<Any?, Any?, Any?>
                    // Two actions are built on the same screen and differ only in the integer 1 or
                    // 2. Each has its own cache block, so each checks the screen separately.
                    val firstActionChanged = composer.changedInstance(screen)
                    var firstAction = composer.rememberedValue()
                    if (firstActionChanged || firstAction === sentinel) {
                        firstAction = MovieScreenAction(screen, 1)
                        composer.updateRememberedValue(firstAction)
                    }
                    val firstHandler = firstAction as Function0<Any?>
                    val loading = loadingState.value as Boolean
                    val secondActionChanged = composer.changedInstance(screen)
                    var secondAction = composer.rememberedValue()
                    if (secondActionChanged || secondAction === sentinel) {
                        secondAction = MovieScreenAction(screen, 2)
                        composer.updateRememberedValue(secondAction)
                    }
                    MoviePlayerScreen.content(
                        playerUiState, null, toggleHandler, locked, enabled, expanded, controlsLocked, casting,
                        rawAction, playerHandler, screenHandler, firstHandler, loading,
                        secondAction as Function0<Any?>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Kind 4 and any value not matched above land here. The casts fail if the slots do
                // not hold the text dialog arguments.
                val composer = p1 as Composer
                TextDialog.content(
                    arg1 as String,
                    arg2 as String,
                    arg3 as String,
                    arg4 as String,
                    arg5 as String,
                    arg6 as Function0<Any?>,
                    arg8 as Function0<Any?>,
                    arg7 as Modifier,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
        }
    }
}
