/*
 * Handles values from several flows collected by the main activity, with caseIndex choosing the
 * handling: routes, a logout-notice tab reset, starting purchase restore, membership reporting,
 * pending deep links, or the result of a main view model load. Each case casts the value to the
 * type its flow emits, so a collector paired with the wrong flow fails with a cast exception. The
 * result case opens and then strips a pending app link from the launch intent, resets the menu
 * image info flag, and turns load errors into dialogs or rethrows them. The helpers below support
 * the membership and app link steps.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute

import android.content.Intent
import android.net.Uri
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * caseIndex is fixed for the collector's lifetime; 0 to 4 pick a named case and any other value
 * falls through to result handling.
 */
class MainActivityEventCollector(
    private val activity: MainActivity,
    private val caseIndex: Int
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> MainActivity.handleEvent(activity, value as TvingRoute)

            1 -> {
                value as Unit
                // The tab switch to HOME only happens when the logout notice flag is set, and it
                // is launched as a new coroutine in the view model's scope rather than awaited
                // here.
                if (activity.mainViewModel.logoutNotice.value) {
                    val viewModel = activity.mainViewModel
                    ScopeProvider.scopeOf(viewModel).launch {
                        viewModel.changeMainTabEvent(MainTabCategory.HOME, ConfirmClickHandler.noOp)
                    }
                }
            }

            2 -> {
                // The Boolean itself is never read; any emission attempts the restore.
                value as Boolean
                val restoreManager = activity.purchaseRestoreManager
                val packageName = activity.packageName
                val viewModel: GoogleInAppViewModel = activity.inAppBillingViewModel
                val scope = activity.lifecycle.coroutineScope
                // Only the first request starts the billing client
                if (restoreManager.restoreStarted.compareAndSet(false, true)) {
                    viewModel.initBillingClientForOneTime(
                        activity,
                        BillingReadyCallback(10, viewModel, scope, restoreManager, packageName)
                    )
                }
            }

            3 -> {
                value as Unit
                // The Unit is only a signal; the membership type is resolved again on each
                // emission and reported.
                applyMembership(activity.membershipTypeResolver.resolve())
            }

            4 -> {
                // The emitted Uri is not used; the holder's current value is what gets opened.
                value as Uri
                val holder = activity.pendingDeepLinkHolder
                val currentValue = holder.flow.value as Uri?
                if (currentValue != null) {
                    ExternalIntents.openExternal(activity, Intent("android.intent.action.VIEW", currentValue))
                    // Clears the holder only if it still holds the Uri just opened, so a newer Uri
                    // stored in the meantime stays pending.
                    holder.flow.compareAndSet(currentValue, null)
                }
            }

            else -> {
                // Any caseIndex outside 0 to 4, including negative values, lands here.
                when (value) {
                    is SuccessResult<*> -> {
                        val resultWrapper = activity.mainViewModel.resultHolder.value()
                        // A failed result's exception is logged here, and the failure then counts
                        // as false in the check below.
                        Result2.exceptionOrNull(resultWrapper)?.let { TvingLog.e(it) }

                        // For example, a Failure2 gives false and skips the link handling; a
                        // success must hold a Boolean, and only true goes on.
                        if ((if (resultWrapper is Failure2) false else resultWrapper) as Boolean) {
                            val intent = activity.intent
                            // After the link is opened, the intent's data, action and link extras
                            // are cleared, so a later pass finds no data and match returns false.
                            if (match(intent, activity.appLinkManager) && !isEmptyUri(intent.data)) {
                                ExternalIntents.openExternal(activity, activity.intent)
                                intent.data = null
                                intent.action = null
                                intent.removeExtra("ACTION_HOST")
                                intent.removeExtra("ACTION_MESSAGE")
                                intent.removeExtra("URL_SCHEME_MAP")
                                intent.removeExtra("KEY_FROM_GCM")
                                intent.removeExtra("URL_SCHEME")
                                intent.removeExtra("intent_url")
                            }
                        }

                        val menuImageInfoFlow = activity.mainViewModel.menuImageInfoFlow
                        // Re-reads the value and retries compareAndSet until no concurrent update
                        // got in between, keeping the image URL while setting the flag to false.
                        while (true) {
                            val prevValue = menuImageInfoFlow.value
                            val prevInfo = prevValue as MenuImageInfo
                            val updatedInfo = MenuImageInfo(prevInfo.imageUrl, false)
                            if (menuImageInfoFlow.compareAndSet(prevValue, updatedInfo)) {
                                break
                            }
                        }
                    }

                    is ErrorResult -> {
                        val throwable = value.throwable
                        val cause = throwable
                        // The disconnected dialog is shown only when the device list is empty;
                        // otherwise no dialog appears, but the trace is still logged below.
                        if (cause is IOException) {
                            val devices = activity.mainViewModel.deviceListHolder.value
                            if (devices.isEmpty()) {
                                TdsDialogFactory.newDialog(
                                    TdsDialogData(
                                        title = TdsDialogData.Title("", false),
                                        description = Objects.requireNonNull<String?>(
                                            activity.getString(R.string.dialog_network_disconnected)
                                        ),
                                        primaryButtonAction = TdsDialogData.ButtonAction(
                                            text = UiText.Res(R.string.common_confirm),
                                            action = { ConfirmClickHandler(activity, 3).invoke() }
                                        )
                                    ),
                                    // Not cancellable, with no cancel or dismiss action.
                                    false, null, null, 0x18
                                ).show(activity.supportFragmentManager, "TdsDialog")
                            }
                        } else if (cause is NamedPair) {
                            activity.showMessageDialog((cause as NamedPair).message)
                        } else {
                            // These four types are rethrown out of emit and skip the log line
                            // below; every other cause gets the generic error dialog.
                            if (cause is TypedStringKey || cause is StringPairException || cause is ErrorWithMessage || cause is ServiceException) {
                                throw cause
                            }
                            activity.showMessageDialog(activity.getString(R.string.dialog_unknown_error_msg))
                        }

                        // Reached for IOException, NamedPair and unlisted causes alike.
                        TvingLog.e(throwable.stringPrintStackTrace)
                    }

                    else -> When3.failUnknownWrite()
                }
            }
        }
    }
}

/** Reports the user's membership as a user property (the old main screen's UserPropertyHelper.setMembershipType). */
internal fun applyMembership(type: MembershipType) = WiseAppLogImpl.setUserProperty("membership_type", type.name)

/** Whether [intent] carries an app link: a web address on a host the app link matcher allows. */
internal fun match(intent: Intent, matcher: DeepLinkMatcher): Boolean {
    // An intent without a data Uri never counts as an app link.
    val uri = intent.data ?: return false
    // Only the scheme and host are checked; path and query play no part.
    return matcher.isAllowedHost(uri.scheme, uri.host)
}

/** Whether [uri] is missing or empty. */
internal fun isEmptyUri(uri: Uri?): Boolean = uri == null || uri == Uri.EMPTY || uri.toString().isEmpty()
