/*
 * Acts as a one-argument function reference whose invoke branches on kind. For kind 0, the
 * receiver is the notification activity, and each screen event leads to finishing, opening
 * settings, selecting a category, going back or opening a content link. Any other kind appends a
 * click parameter to the receiver list. Every call returns Unit.
 */
package unnamed

import android.content.Intent
import com.ralromex.account.my.notification.MyNotificationActivity
import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import com.ralromex.logger.TvingLog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update

/**
 * kind 값에 따라 알림 화면 이벤트 처리 또는 클릭 파라미터 전달을 수행하는 함수 참조.
 */
class NotificationActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as NotificationEvent
                val activity = this.receiver as MyNotificationActivity
                val viewModel = activity.viewModel
                when (event) {
                    is NotificationEvent.FinishEvent -> activity.finish()
                    is NotificationEvent.SettingEvent -> activity.launch(MySettingNotificationActivity::class.java)
                    is NotificationEvent.SelectEvent -> {
                        val notiType = event.type
                        viewModel.value.eventLogger.log(
                            when (notiType) {
                                // The default category logs its own click event, and every other
                                // type shares one log.
                                DefaultNotificationCategory -> DefaultCategoryClickLog
                                else -> CategoryClickLog
                            }
                        )

                        // Rebuilds the category list so that only entries equal to the selected
                        // type are marked clicked; selecting B in [A, B, C] marks only B.
                        viewModel.value.combinedState.update { category ->
                            val categories = category.categories.map { item ->
                                item.copy(isClicked = item.category == notiType)
                            }
                            CategoryListState(CommonUtils.toImmutable(categories))
                        }
                        viewModel.value.uiState.update {
                            // Reads combinedState after the update above, so the action carries
                            // the new selection.
                            ShowNotificationsAction(viewModel.value.combinedState.value)
                        }
                    }
                    is NotificationEvent.BackEvent -> activity.navigator.navigateBack(activity)
                    is ContentUri -> {
                        // A failed resolution is logged and becomes null, and then nothing is
                        // launched.
                        val uri = viewModel.value.tracker.resolve(UrlRequest(event.uriString))
                            .onFailure { TvingLog.e(it) }
                            .getOrNull()
                        if (uri != null) {
                            activity.startActivitySafely(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                }
            }
            else -> {
                // The receiver must be an ObjectList here, or the cast throws.
                val param = p1 as ClickParam
                (this.receiver as ObjectList<ClickParam>).append(param)
            }
        }
        return Unit
    }
}
