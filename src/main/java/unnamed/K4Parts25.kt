// Pieces the player, main-screen and shorts code of session 25 (K4) reads, typed from their callers.
package unnamed

/**
 * A screen state read by CollectorWrapper 13 and 14 (IndexedFlow 1 and 2): 13 hands on its [flag],
 * 14 its [list].
 */
interface FieldState {
    val flag: Boolean
    val list: List<Any?>
}

/** The schedule's picked hour slot, as CollectorWrapper 21 and 22 hand it on. */
val ScheduleUiState.groupItem: ScheduleTimeSlot get() = selectedSlot

/**
 * What a content-rating refusal restricts (FileFactory.resolveErrorScreen): adult-only content for
 * an over-19 grade, the age-12 country rule for an over-12 grade, the device otherwise; null
 * without a grade.
 */
val com.ralromex.player.core.domain.player.PlayerError.RestrictedByContentRating.restriction: RestrictedDevice?
    get() = when (gradeCode) {
        null -> null
        AdultGrade.OVER_NINETEEN -> RestrictedDevice.ADULT_ONLY
        AdultGrade.OVER_TWELVE -> RestrictedDevice.AGE_12_COUNTRY
        else -> RestrictedDevice.DEVICE_RESTRICTED
    }

/** The store of a request-keeping ApiClient (kind 14: its first part), as SuspendTaskLambda5 kind 15 registers keys in it. */
val ApiClient.store: Any? get() = first

/**
 * Restarts PlayerLifecycleHelper.appBannerContent with the same arguments (kind 1; the restart
 * lambda R8 had merged into ComposeSlotContent).
 */
internal class AppBannerRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier2?,
    private val onSettingsClick: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PlayerLifecycleHelper.appBannerContent(ComposeDimens.updateChangedFlags(changed or 1), composer, modifier, onSettingsClick)
    }
}

/**
 * The category tab row's list effect (PlayerLifecycleHelper.tabRowContent, kind 1): each first
 * visible tab index of [listState] goes to the latest item callback of [onItemClick].
 */
class SwitchLambdaHelper(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val onItemClick: androidx.compose.runtime.State<Function1<Any, Unit>>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex }
            .kotlinx_distinct()
            .collect { onItemClick.value.invoke(it) }
    }
}

private fun <T> kotlinx.coroutines.flow.Flow<T>.kotlinx_distinct(): kotlinx.coroutines.flow.Flow<T> =
    kotlinx.coroutines.flow.distinctUntilChanged(this)

/**
 * The confirmation dialog's surface content (PlayerLifecycleHelper.confirmationContent): a confirm
 * and a cancel button; each hands [dialogState] to its callback.
 */
internal class ConfirmationSurfaceContent(
    private val dialogState: NotificationsAction,
    private val onDismiss: Function1<Any, Unit>,
    private val onConfirm: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        restartGroup(340338676, composer, changed) {
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onDismiss(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_cancel))
                }
                androidx.compose.material3.TextButton(onClick = { onConfirm(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_confirm))
                }
            }
        }
    }
}
