/*
 * Dispatches one-argument callbacks from screens to their handlers through a single
 * function-reference class. Each instance is bound to a receiver object and an integer kind, and
 * invoke casts both the receiver and the argument to the types that kind expects before
 * forwarding. Most kinds pass the event straight to a view model or screen method. The inquiry
 * form, the my-page bottom sheet and the notification settings kinds carry their whole handling
 * inline: they update state flows, send effects, launch activities or show confirm dialogs. The
 * companion supplies the owner, name and signature reported for a kind, so the kind passed at
 * construction must match the receiver given with it.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute

import com.ralromex.account.my.bottomsheet.contract.*
import com.ralromex.account.my.notisetting.contract.*
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import com.ralromex.account.my.setting.MySettingActivity
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * Extends the Kotlin runtime's function-reference base so an instance can stand wherever a
 * one-argument function is expected, while still reporting a bound method's owner, name and
 * signature. The receiver is the bound object, and kind selects the branch in invoke.
 */
class EventRouterFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Java callers read this as a plain field. It is fixed at construction and never changed, so
     * an instance always routes to the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * Derives the reported metadata from kind through the companion, with arity 1 and flags 0. For
     * example, kind 26 reports RateLimiter with the name onToggle and the signature onToggle(Z)V.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        referenceOwner(kind),
        referenceName(kind),
        referenceSignature(kind),
        0,
    ) {
        this.kind = kind
    }

    /**
     * Lets a caller pass the metadata explicitly instead of deriving it, so the reported owner,
     * name and signature may differ from what the companion would choose for the same kind.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * A receiver or argument of the wrong type for the kind fails with ClassCastException at the
     * cast, before any handler runs. Every branch returns Unit, matching the Unit-returning
     * methods the references stand for.
     */
    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                val p1t = p1 as VideoEvent
                (receiver as VideoViewModel).onEvent(p1t)
                return Unit
            }

            1 -> {
                val p1t = p1 as ReplayClickEvent
                (receiver as ScheduleViewModel).handleIntent(p1t)
                return Unit
            }

            2 -> {
                val p1t = p1 as BookmarkAction
                (receiver as LiveMenuViewModel).handleIntent(p1t)
                return Unit
            }

            3 -> {
                // navigate(TvingRoute): the main screen opens the route.
                val p1t = p1 as TvingRoute
                (receiver as MainActivity).onRoute(p1t)
                return Unit
            }

            4 -> {
                val p1t = p1 as MenuType
                // Writes the holder's home menu value directly instead of calling a method on the
                // holder.
                val holder = receiver as IntroMenuHolder
                holder.homeMenu.value = p1t
                return Unit
            }

            // Six kinds share one MoreBandsViewModel handler; the kind only affects the metadata
            // the companion reports.
            5, 6, 7, 8, 9, 10 -> {
                val p1t = p1 as MoreBandsEvent
                (receiver as MoreBandsViewModel).onEvent(p1t)
                return Unit
            }

            11 -> {
                val p1t = p1 as String
                // The string goes to cancel on the registry, and no other state is touched.
                val registry = receiver as JobRegistry
                registry.cancel(p1t)
                return Unit
            }

            // Inline click handling for the my-page bottom sheet. Each click first sends its own
            // analytics log through the view model, then acts.
            12 -> {
                // Each click closes the sheet through dismiss() after launching, except sign-out, which
                // only shows a confirmation dialog and leaves the sheet open.
                val event = p1 as MyBottomSheetClickEvent
                val fragment = receiver as MyBottomSheet
                when (event) {
                    is SettingMenuClick -> {
                        fragment.viewModel.analytics.send(SettingClickLog)
                        // Launching goes through the host activity, which is null if the sheet is
                        // detached. In that case nothing opens, but the sheet is still dismissed.
                        fragment.activity?.launchActivity(MySettingActivity::class.java)
                        fragment.dismiss()
                    }

                    is UserInfoMenuClick -> {
                        fragment.viewModel.analytics.send(UserInfoClickLog)
                        val navigator = fragment.navigator
                        // requireActivity throws if the sheet is not attached, unlike the nullable
                        // activity used for the settings click.
                        val activity = fragment.requireActivity()
                        val title = fragment.getString(R.string.my_web_title_user_info)
                        val urlResult = fragment.viewModel.urlRepository.getWebViewUrl(WebViewUrlType.UserInfo)
                        // A failed URL lookup is only logged. The web page still opens with
                        // whatever getOrEmpty returns for the failed result.
                        val error = urlResult.exceptionOrNull()
                        if (error != null) {
                            TvingLog.e(error)
                        }
                        val url = urlResult.getOrEmpty()
                        val hostActivity = activity.findActivity()
                        if (hostActivity != null) {
                            // CLEAR_TOP brings an existing web activity forward instead of
                            // stacking another one. The URL and title travel as the setURL and
                            // setTitle extras.
                            hostActivity.launchActivity(
                                ScaleupWebActivity::class.java,
                                listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                mapOf("setURL" to url, "setTitle" to title),
                            )
                        }
                        fragment.dismiss()
                    }

                    is SignOutMenuClick -> {
                        fragment.viewModel.analytics.send(SignOutClickLog)
                        // Sign-out runs only from the primary button's action. The cancel button
                        // carries a null action, so it just closes the dialog.
                        val tdsDialogData = TdsDialogData(
                            title = TdsDialogData.Title(
                                Objects.requireNonNull(fragment.getString(R.string.my_dialog_description_sign_out)),
                                false
                            ),
                            subDescription = null,
                            checkBox = null,
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                UiText.Res(R.string.common_sign_out),
                                { fragment.viewModel.signOut() },
                            ),
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel), null),
                        )
                        // Shown on the parent fragment manager, not on the sheet's own child
                        // manager, under the tag TdsDialog.
                        TdsDialogFactory
                            .create(tdsDialogData)
                            .show(fragment.parentFragmentManager, "TdsDialog")
                    }
                }
                return Unit
            }

            // Inline reducer for the inquiry write form. Every field event rewrites uiState
            // through update, so each change is one atomic copy of the whole state. Effects such
            // as toasts and back navigation go out through sendEffect.
            13 -> {
                val viewModel = receiver as InquiryWriteViewModel
                val regex = InquiryWriteViewModel.EMAIL_REGEX
                val _state = viewModel.uiState

                when (val intent = p1 as InquiryWriteEvent) {

                    InquiryBackClicked -> {
                        viewModel.sendEffect(InquiryWriteEffect.NavigateBack)
                    }

                    is CategorySelected -> {
                        // Marks the form dirty and resets every field that depends on the
                        // category, so text or checks entered for one category cannot carry over
                        // into another.
                        viewModel.isContentChanged = true
                        _state.update {
                            it.copy(
                                category = intent.category,
                                refundType = InquiryRefundType.REFUND_TITLE,
                                title = "",
                                content = "",
                                agreementChecks = emptyList(),
                                device = InquiryDevice.NonSelection,
                                pcOs = InquiryPcOs.NonSelection,
                                deviceEtc = "",
                            )
                        }
                    }

                    is RefundTypeSelected -> {
                        // The check list is rebuilt rather than resized, so switching refund type
                        // clears all earlier agreements.
                        _state.update { state ->
                            val refundType = intent.refundType
                            // number of agreement checkboxes for each refund type
                            val count = when (refundType.ordinal) {
                                0, 1, 3 -> 3
                                2, 6 -> 0
                                4 -> 4
                                5 -> 2
                                // This ordinal has no checkboxes. The negative count is only
                                // clamped to zero below, while submit treats it as no sub-category
                                // chosen.
                                7 -> -1
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Example: ordinal 4 gives four unchecked entries, and ordinal 7 gives
                            // -1, which is clamped to an empty list.
                            val validCount = if (count >= 0) count else 0
                            val newChecked = ArrayList<Boolean>(validCount)
                            for (i in 0 until validCount) {
                                newChecked.add(false)
                            }
                            state.copy(
                                refundType = refundType,
                                agreementChecks = newChecked.toList(),
                            )
                        }
                    }

                    is EmailChanged -> {
                        _state.update { it.copy(email = intent.email) }
                    }

                    is PhoneChanged -> {
                        _state.update { it.copy(phone = intent.phone) }
                    }

                    is TitleChanged -> {
                        // Titles are cut to 60 characters.
                        _state.update { it.copy(title = intent.title.take(60)) }
                    }

                    is ContentChanged -> {
                        // The loop weights each character by code: below 256 counts 1, and 256 or
                        // above counts 2.
                        val newText = intent.content
                        // wide characters count double toward the 2000 limit
                        var eventLength = 0
                        var limitText: String? = null
                        for (i in newText.indices) {
                            // Example: 1000 characters of code 256 or above reach exactly 2000 and
                            // pass. A 1001st such character makes 2002, so the text is cut to
                            // substring(0, 1000), dropping that character and everything after it.
                            eventLength += if (newText[i].code >= 256) 2 else 1
                            if (eventLength > 2000) {
                                limitText = newText.substring(0, i)
                                break
                            }
                        }
                        val result = limitText ?: newText
                        val wasBlocked = result.length < newText.length
                        // State is written only on a real change, and only that change marks the
                        // form dirty.
                        if (result != _state.value.content) {
                            _state.update { it.copy(content = result) }
                            viewModel.isContentChanged = true
                        }
                        // The dirty flag is cleared after the toast. Pasting the same over-long
                        // text again gives the same cut result, writes nothing and shows no second
                        // toast until the content really changes.
                        if (wasBlocked && viewModel.isContentChanged) {
                            viewModel.isContentChanged = false
                            viewModel.sendEffect(InquiryWriteEffect.ShowToast(R.string.customer_inquiry_contents_over_limit, false))
                        }
                    }

                    is DeviceSelected -> {
                        _state.update { it.copy(device = intent.device) }
                    }

                    is PcOsSelected -> {
                        _state.update { it.copy(pcOs = intent.pcOs) }
                    }

                    is DeviceEtcChanged -> {
                        _state.update { it.copy(deviceEtc = intent.text) }
                    }

                    is AgreementToggled -> {
                        // An out-of-range index, including any index when the list is empty,
                        // leaves the state unchanged.
                        _state.update { state ->
                            var newState = state
                            val size = state.agreementChecks.size
                            val index = intent.index
                            if (index >= 0 && index < size) {
                                val newList = state.agreementChecks.toMutableList()
                                newList[index] = !newList[index]
                                newState = state.copy(agreementChecks = newList.toList())
                            }
                            newState
                        }
                    }

                    PrivacyAgreeToggled -> {
                        // Flips the value inside update, so the toggle always reads the latest
                        // state.
                        _state.update { it.copy(isPrivacyAgreed = !it.isPrivacyAgreed) }
                    }

                    SubmitClicked -> {
                        // Takes one snapshot of the state. Validation and every submitted value
                        // come from it, even if later events change uiState meanwhile.
                        val state = _state.value
                        val isSubmitting = state.isSubmitting
                        val category = state.category
                        val device = state.device
                        val refundType = state.refundType
                        val title = state.title
                        val content = state.content
                        val email = state.email

                        // While a submission is in flight, further clicks are ignored.
                        if (isSubmitting) return Unit
                        // Starts as the missing-content message, so each break@validation that
                        // sets no toast of its own, which means the blank-content checks, reports
                        // missing content.
                        var toast: Int? = R.string.mycustomerqnawrite_msgboxcontents
                        val titleToast = R.string.mycustomerqnawrite_msgboxtitle
                        val checks = state.agreementChecks
                        val phone = state.phone
                        // A do-while(false) used as a labelled block. The first failing check sets
                        // toast and breaks out, so only one message is shown. The order is email,
                        // phone, category, refund rules, title and content, device, then privacy.
                        validation@ do {
                            if (email.isBlank()) {
                                toast = R.string.mycustomerqnawrite_msgboxemail
                            } else if (!regex.matches(email)) {
                                toast = R.string.mycustomerqnawrite_msgboxemailerror
                            } else if (phone.isBlank()) {
                                toast = R.string.mycustomerqnawrite_msgboxphone
                            } else if (!InquiryWriteViewModel.PHONE_REGEX.matches(phone)) {
                                toast = R.string.mycustomerqnawrite_msgboxphoneerror
                            } else if (category == null) {
                                toast = R.string.mycustomerqnawrite_msgboxtype
                            } else {
                                if (state.isRefundInquiry()) {
                                    // This is the same ordinal-to-count table as in
                                    // RefundTypeSelected. The two must stay in step, or the checks
                                    // list built there will not match what submit requires.
                                    val expectedSize = when (refundType.ordinal) {
                                        0, 1, 3 -> 3
                                        2, 6 -> 0
                                        4 -> 4
                                        5 -> 2
                                        7 -> -1
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    if (expectedSize < 0) {
                                        toast = R.string.mycustomerqnawrite_msgbox_select_refund_sub_category
                                        break@validation
                                    }
                                    // Requires the first expectedSize checks to be ticked.
                                    // Example: ordinal 5 needs two, so checks [true, false] shows
                                    // the single-purchase agreement toast.
                                    if (expectedSize > 0 &&
                                        (checks.size < expectedSize || !checks.take(expectedSize).all { it })
                                    ) {
                                        toast = when (refundType.ordinal) {
                                            0 -> R.string.mycustomerqnawrite_msgbox_agree_refund_sub_cancel
                                            1 -> R.string.mycustomerqnawrite_msgbox_agree_refund_sub_ticket
                                            3 -> R.string.mycustomerqnawrite_msgbox_agree_refund_sub_prediction
                                            4 -> R.string.mycustomerqnawrite_msgbox_agree_refund_sub_point
                                            5 -> R.string.mycustomerqnawrite_msgbox_agree_refund_sub_single_purchase
                                            else -> R.string.mycustomerqnawrite_msgbox_select_refund_sub_category
                                        }
                                        break@validation
                                    }
                                    // Only refund types in TEXT_REQUIRED_TYPES need a title and
                                    // content; other refund types skip both checks.
                                    if (refundType in InquiryWriteState.TEXT_REQUIRED_TYPES) {
                                        if (title.isBlank()) {
                                            toast = titleToast
                                            break@validation
                                        }
                                        if (content.isBlank()) break@validation
                                    }
                                } else {
                                    if (title.isBlank()) {
                                        toast = titleToast
                                        break@validation
                                    }
                                    if (content.isBlank()) break@validation
                                }
                                // Reached only once the earlier checks pass. A device category
                                // with no device chosen takes precedence over a missing privacy
                                // agreement, and null means the form is valid.
                                toast =
                                    if (category in InquiryWriteState.DEVICE_CATEGORIES && device == InquiryDevice.NonSelection) R.string.my_customer_center_query_device_alert_content
                                    else if (!state.isPrivacyAgreed) R.string.mycustomerqnawrite_msgboxagreeinfo
                                    else null
                            }
                        } while (false)

                        if (toast != null) {
                            viewModel.sendEffect(InquiryWriteEffect.ShowToast(toast, false))
                        } else {
                            // isSubmitting is set before the coroutine starts, so the guard above
                            // blocks a second click at once.
                            _state.update { it.copy(isSubmitting = true) }
                            val context = viewModel.context
                            // Validation has already ruled out a null category here; the check
                            // gives the code below a non-null category.
                            if (category != null) {
                                val isRefund = state.isRefundInquiry()
                                val requiresText = isRefund && refundType in InquiryWriteState.TEXT_REQUIRED_TYPES
                                // Refund types that need no text submit an empty title and
                                // content, even if the fields still hold earlier text.
                                val submitTitle = if (isRefund && !requiresText) "" else title
                                val submitContent = if (isRefund && !requiresText) "" else content
                                val categoryCode = category.code
                                val refundCode = if (isRefund) refundType.code else ""
                                // Device fields are sent only for device categories. For a PC, the
                                // extra field carries the chosen OS label; for other devices it
                                // carries the free-text device entry.
                                val deviceName = if (category in InquiryWriteState.DEVICE_CATEGORIES) {
                                    context.getString(device.labelRes)
                                } else ""
                                val deviceEtc = if (category in InquiryWriteState.DEVICE_CATEGORIES) {
                                    if (device == InquiryDevice.Pc) context.getString(state.pcOs.labelRes) else state.deviceEtc
                                } else ""
                                // Submission runs in viewModelScope, so it is cancelled together
                                // with the view model.
                                viewModel.viewModelScope.launch {
                                    viewModel.submitInquiry(
                                        categoryCode,
                                        submitTitle,
                                        submitContent,
                                        state,
                                        refundCode,
                                        deviceName,
                                        deviceEtc,
                                    )
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            14 -> {
                val newIndex = (p1 as Number).toInt()
                val viewModel = receiver as SearchPagingViewModel
                val _state = viewModel.pagingState

                // Loads the next page when the visible index enters the band just past the loaded
                // items, at 20 per page. On page 1, indexes 20 to 39 give quotient 1 and advance
                // the page; at index 40 the quotient is 2 and nothing happens. The page must be
                // nonzero, or the division throws ArithmeticException.
                if (!_state.value.isLastPage && newIndex / (_state.value.page * 20) == 1) {
                    _state.update {
                        it.copy(
                            page = it.page + 1,
                            isLoadingMore = true
                        )
                    }
                }
                return Unit
            }

            15 -> {
                val newIndex = (p1 as Number).toInt()
                val viewModel = receiver as StateViewModel
                val _state = viewModel.sortType
                // Compare-and-set loop: if another writer changed the state between read and
                // write, the loop rereads and decides again. Concurrent triggers therefore advance
                // the page only once per observed value.
                while (true) {
                    val prevState = _state.value
                    var page = prevState.page
                    if (prevState.hasNextPage && newIndex / (page * 20) == 1) {
                        ++page
                        // The new value carries over only page and hasNextPage from the previous
                        // state.
                        if (!_state.compareAndSet(prevState, ListPagingState(page, prevState.hasNextPage))) {
                            continue
                        }
                    }
                    break
                }
                return Unit
            }

            16 -> {
                val isLinking = p1 as Boolean
                val viewModel = receiver as AccountLinkViewModel
                // Replaces the flag outright and ignores the previous value.
                viewModel.isLinking.update {
                    isLinking
                }
                return Unit
            }

            // Inline click handling for the notification settings screen. Switches that need the
            // system notification permission ask the user to open system settings instead of
            // saving.
            17 -> {
                val event = p1 as MySettingNotificationClickEvent
                val activity = receiver as MySettingNotificationActivity
                when (event) {
                    is NotificationBackClicked -> activity.finish()
                    is AppNotificationToggled -> {
                        val isChecked = event.isChecked
                        // A dialog appears only when the switch disagrees with the system setting.
                        // Turning off while system notifications are enabled shows the off title,
                        // and turning on while they are disabled shows the on title. Otherwise the
                        // method returns and nothing changes; this switch never saves through the
                        // view model.
                        val titleId = if (!isChecked && NotificationManagerCompat.from(activity)
                                .areNotificationsEnabled()
                        ) {
                            R.string.my_dialog_title_notification_off
                        } else if (isChecked && !NotificationManagerCompat.from(activity)
                                .areNotificationsEnabled()
                        ) {
                            R.string.my_dialog_title_notification_on
                        } else {
                            return Unit
                        }

                        // The confirm button opens the system notification settings, and cancel
                        // has no action.
                        val tdsDialogData = TdsDialogData(
                            title = TdsDialogData.Title(
                                Objects.requireNonNull(
                                    activity.getString(
                                        titleId
                                    )
                                ),
                                false
                            ),
                            description = Objects.requireNonNull(activity.getString(R.string.my_dialog_description_notification)),
                            subDescription = null,
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                UiText.Res(R.string.common_confirm),
                                { ButtonHelper.openNotificationSettings(activity) },
                            ),
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel), null),
                        )

                        TdsDialogFactory
                            .create(tdsDialogData)
                            .show(activity.supportFragmentManager, "TdsDialog")

                    }

                    is PushNotificationToggled -> {
                        val isChecked = event.isChecked
                        // Turning push on while system notifications are off shows the dialog and
                        // saves nothing. Turning it off, or on with notifications allowed, saves
                        // the value through setServiceNotification.
                        if (isChecked && !NotificationManagerCompat.from(activity)
                                .areNotificationsEnabled()
                        ) {
                            val tdsDialogData = TdsDialogData(
                                title = TdsDialogData.Title(
                                    Objects.requireNonNull(activity.getString(R.string.my_dialog_title_notification_on)),
                                    false
                                ),
                                description = Objects.requireNonNull(activity.getString(R.string.my_dialog_description_notification)),
                                subDescription = null,
                                primaryButtonAction = TdsDialogData.ButtonAction(
                                    UiText.Res(R.string.common_confirm),
                                    { ButtonHelper.openNotificationSettings(activity) },
                                ),
                                secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel), null),
                            )
                            TdsDialogFactory
                                .create(tdsDialogData)
                                .show(activity.supportFragmentManager, "TdsDialog")
                        } else {
                            if (isChecked) {
                                activity.viewModel.setServiceNotification(true)
                            } else {
                                activity.viewModel.setServiceNotification(false)
                            }
                        }
                    }


                    is EventNotificationToggled -> {
                        val isChecked = event.isChecked

                        // Follows the same rule as the push switch, saving through
                        // setEventNotification.
                        if (isChecked && !NotificationManagerCompat.from(activity)
                                .areNotificationsEnabled()
                        ) {
                            val tdsDialogData = TdsDialogData(
                                title = TdsDialogData.Title(
                                    Objects.requireNonNull(activity.getString(R.string.my_dialog_title_notification_on)),
                                    false
                                ),
                                description = Objects.requireNonNull(activity.getString(R.string.my_dialog_description_notification)),
                                subDescription = null,
                                primaryButtonAction = TdsDialogData.ButtonAction(
                                    UiText.Res(R.string.common_confirm),
                                    { ButtonHelper.openNotificationSettings(activity) },
                                ),
                                secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel), null),
                            )
                            TdsDialogFactory
                                .create(tdsDialogData)
                                .show(activity.supportFragmentManager, "TdsDialog")

                        } else {
                            val newState = isChecked
                            activity.viewModel.setEventNotification(newState)
                        }
                    }

                    is NotificationSettingsClicked -> {
                        // Opens the system settings directly, without a dialog.
                        ButtonHelper.openNotificationSettings(activity)
                    }
                }
                return Unit
            }

            18 -> {
                // PurchaseHistoryUi binds this kind to PurchasedContentsViewModel.processIntent.
                val event = p1 as PurchasedContentsIntent
                val viewModel = receiver as PurchasedContentsViewModel
                // handleEvent runs in viewModelScope, so invoke returns before the event is
                // handled, and the work stops if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.handleEvent(event)
                }
                return Unit
            }

            // Both kinds forward the Boolean to refreshAfterPurchase.
            19, 20 -> {
                val isBetaLive = p1 as Boolean
                val fragment = receiver as FloatingWebFragment
                fragment.refreshAfterPurchase(isBetaLive)
                return Unit
            }

            // Both kinds pass the event unchanged to the view model's onEvent.
            21, 22 -> {
                val action = p1 as MovieInfoEvent
                val viewModel = receiver as MovieInfoViewModel
                viewModel.onEvent(action)
                return Unit
            }

            23, 24 -> {
                val isFavorite = p1 as Boolean
                val fragment = receiver as VodDetailFragment
                fragment.refreshAfterPurchase(isFavorite)
                return Unit
            }

            25 -> {
                val p1t = p1 as ContentEvent
                val viewModel = receiver as ContentViewModel
                // As with kind 18, the event is handled asynchronously in viewModelScope.
                viewModel.viewModelScope.launch {
                    viewModel.onEvent(p1t)
                }
                return Unit
            }

            26 -> {
                val p1t = p1 as Boolean
                val rateLimiter = receiver as RateLimiter
                // Kinds 26 and 27 each replace one field of the same uiState through update, so a
                // toggle and a bandwidth change never overwrite each other.
                rateLimiter.uiState.update { it.copy(isEnabled = p1t) }
                return Unit
            }

            27 -> {
                // Any Number is accepted and narrowed with toInt, which drops a fractional part.
                val p1t = (p1 as Number).toInt()
                val rateLimiter = receiver as RateLimiter
                rateLimiter.uiState.update { it.copy(bandwidth = p1t) }
                return Unit
            }

            28 -> {
                val event = p1 as AuthGateAction
                val fragment = receiver as PlayerFragment
                // Delegates to the handler on PlayerFragment's companion, passing the fragment
                // explicitly.
                PlayerFragment.handleAuthGateAction(fragment, event)
                return Unit
            }

            else -> {
                // Every kind above 28, and any negative kind, lands here and is handled as an
                // auth-gate action on a PlayerFragment.
                val event = p1 as AuthGateAction
                val fragment = receiver as PlayerFragment
                PlayerFragment.handleAuthGateAction(fragment, event)
                return Unit
            }
        }
    }

    // target of the bound reference for each kind
    private companion object {
        /**
         * Owner class reported for a kind; kinds not listed report MainActivity.
         */
        fun referenceOwner(kind: Int): Class<*> = when (kind) {
            8, 9, 10 -> MoreBandsViewModel::class.java
            12 -> MyBottomSheet::class.java
            17 -> MySettingNotificationActivity::class.java
            18 -> PurchasedContentsViewModel::class.java
            26, 27 -> RateLimiter::class.java
            else -> MainActivity::class.java
        }

        /**
         * Method name reported for a kind. It must agree with the owner and signature chosen for
         * the same kind, because function references compare these in equals.
         */
        fun referenceName(kind: Int): String = when (kind) {
            8, 9, 10 -> "onEvent"
            12, 17 -> "handleClickEvent"
            18 -> "processIntent"
            26 -> "onToggle"
            27 -> "onBandwidthChange"
            else -> "navigate"
        }

        fun referenceSignature(kind: Int): String = when (kind) {
            8, 9, 10 -> "onEvent(Lcom/ralromex/more/bands/contract/MoreBandsEvent;)V"
            12 -> "handleClickEvent(Lcom/ralromex/account/my/bottomsheet/contract/MyBottomSheetClickEvent;)V"
            17 -> "handleClickEvent(Lcom/ralromex/account/my/notisetting/contract/MySettingNotificationClickEvent;)V"
            18 -> "processIntent(Lcom/ralromex/history/purchase/contract/PurchasedContentsIntent;)V"
            26 -> "onToggle(Z)V"
            27 -> "onBandwidthChange(I)V"
            else -> "navigate(Lcom/ralromex/core/nav/TvingRoute;)V"
        }
    }
}
