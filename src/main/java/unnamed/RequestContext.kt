/*
 * Wraps several two-argument callbacks in one function reference class, where caseId picks the
 * behaviour in invoke. Case 1 treats the receiver as a DownloadActivity and routes each
 * download-screen action to the player, a fragment, a dialog, a toast or an app restart. Case 2
 * sets a crash-report key on FirebaseCrashlytics, case 6 builds an image URL, and any other id
 * sets UI state on a MediaController inside a coroutine. The owner, name and signature passed to
 * the parent only describe the reference; dispatch rests on caseId alone.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.download.root.DownloadActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

// Bound function reference; caseId selects which target invoke() dispatches to. (Another class,
// RequestContext.java, holds the name RequestContext.)
class BiFunctionReference : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction. Invoke casts the receiver and both arguments to the types this id
     * expects, so a mismatched receiver fails with a ClassCastException on the first call.
     */
    val caseId: Int

    /**
     * Arity is always 2. Id 6 describes the image URL builder method, and every other id describes
     * the download side-effect handler, including ids whose invoke branch calls something else.
     */
    constructor(receiver: Any?, caseId: Int) : super(
        2,
        receiver,
        if (caseId == 6) ImageUrlBuilder::class.java else DownloadActivity::class.java,
        if (caseId == 6) "buildApiTvingResizingImageUrl" else "handleSideEffect",
        if (caseId == 6) "buildApiTvingResizingImageUrl(Ljava/lang/String;I)Ljava/lang/String;"
        else "handleSideEffect(Lcom/ralromex/download/list/contract/DownloadListSideEffect;Lkotlin/jvm/functions/Function1;)V",
        0
    ) {
        this.caseId = caseId
    }

    /**
     * Lets a caller supply the full reference metadata for ids whose target is neither of the two
     * described by the shorter constructor.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        caseId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseId = caseId
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.caseId) {
            // Case 1 returns Unit for every handled action and null only when no branch matches.
            1 -> {
                val action = first as Action
                val callback = second as Function1<*, *>
                val downloadActivity = this.receiver as DownloadActivity;
                if (action == SilentEffect ||
                    action == NoOpEffect
                    || action is PassiveEffect
                    ) {
                    // these effects need no handling here
                } else if (action is PlayDownload) {
                    (downloadActivity.downloadNavigator as DownloadPlayerLauncher).launchPlayer(downloadActivity, action.mediaCode)
                } else if (action is StartPlayer) {
                    with(downloadActivity.downloadNavigator as DownloadPlayerLauncher) {
                        // If the content code resolves to nothing, the method returns Unit at once
                        // and no screen opens.
                        ContentRouter.open(downloadActivity, ContentRouter.resolve(action.contentCode) ?: return Unit)
                    }
                } else if (action is NavigateToMoreBandAction) {
                    val navigator = downloadActivity.downloadNavigator
                    val containerId = downloadActivity.contents.id
                    with(navigator as DownloadPlayerLauncher) {
                        val moreBandFragment: Fragment = MoreBandsScreenHolder()
                        val arguments = Bundle()
                        // The fetch path is the fixed prefix plus the text after the first "more"
                        // in the fixed address, giving /bff/app/v3/more/curation/CR0176. Without
                        // "more", the whole address would be appended.
                        arguments.putString(
                            "MORE_BAND_CONTENT_MORE_URL",
                            "/bff/app/v3/more" + "exampleapp://home.example/more/curation/CR0176".substringAfter(
                                "more",
                                "exampleapp://home.example/more/curation/CR0176"
                            )
                        )
                        moreBandFragment.arguments = arguments
                        val fragmentManager = downloadActivity.supportFragmentManager
                        val current = fragmentManager.findFragmentById(containerId)
                        val transaction = fragmentManager.beginTransaction()
                        // The fragment already in the container is hidden and held at STARTED
                        // rather than removed, so it keeps its state and returns when the back
                        // stack pops.
                        if (current != null) {
                            transaction.hide(current)
                            transaction.setMaxLifecycle(current, LifecycleState.STARTED)
                        }
                        transaction.add(containerId, moreBandFragment)
                        // Back navigation removes the more-band fragment.
                        transaction.addToBackStack("MORE_BAND_CONTENT")
                        transaction.commit()
                    }
                } else if (action == NetworkDisconnectedEffect) {
                    // Both buttons read their text from string resources immediately, whereas the
                    // later dialogs pass resource ids.
                    TdsDialogFactory.create(
                        TdsDialogData(
                            title = TdsDialogData.Title(text = requireNotNull(downloadActivity.getString(R.string.dialog_network_disconnected)), false),
                            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Raw(downloadActivity.getString(R.string.player_dialog_button_move_setting)), SwitchLambda6(downloadActivity, 0) as (Boolean) -> Unit),
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Raw(downloadActivity.getString(R.string.common_close)), ValueMapper(21) as (Boolean) -> Unit)
                        )
                    ).show(downloadActivity.supportFragmentManager, "TdsDialog")
                } else if (action is ShowDownloadMenuAction) {
                    // The listener wrapping callback is set before the menu is shown, so it is
                    // already in place when the menu appears.
                    downloadActivity.setNavigationListener(ShowFirstDownloadAlertListener(callback))
                    FileFactory.newMediaFragment(action.mediaCode, action.isOnline).show(downloadActivity.supportFragmentManager, "DownloadMenuDialogFmt")
                } else if (action is ShowExpiredDeleteDialog) {
                    TdsDialogFactory.create(
                        TdsDialogData(
                            title = TdsDialogData.Title(text = requireNotNull(downloadActivity.getString(R.string.download_error_alert_expired_only_title)), false),
                            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.player_dialog_button_delete_file), SwitchLambda8(24, callback, action) as (Boolean) -> Unit),
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_close), null)
                        )
                    ).show(downloadActivity.supportFragmentManager, "TdsDialog")
                } else if (action is ShowRenewDialog) {
                    TdsDialogFactory.create(
                        TdsDialogData(
                            title = TdsDialogData.Title(text = requireNotNull(downloadActivity.getString(R.string.download_list_play_error_expired_online)), false),
                            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.player_dialog_button_renew), SwitchLambda8(25, callback, action) as (Boolean) -> Unit),
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_close), null)
                        )
                    ).show(downloadActivity.supportFragmentManager, "TdsDialog")
                } else if (action is ShowErrorDialog) {
                    // The activity is passed twice, in two roles, along with its navigator, its
                    // state and event holders, and the failed media code.
                    DownloadErrorUtil.showDownloadError(
                        downloadActivity,
                        downloadActivity,
                        downloadActivity.supportFragmentManager,
                        action.throwable,
                        downloadActivity.downloadNavigator as DownloadPlayerLauncher,
                        action.mediaCode,
                        downloadActivity.stateHolder,
                        downloadActivity.eventHolder,
                        action.eventContent
                    )
                } else if (action is ShowFirstDownloadAlertQuality) {
                    DownloadDialogHelper.showDownloadFirstDialogIn(downloadActivity, downloadActivity.supportFragmentManager, action.quality)
                } else if (action is HiddenMessage) {
                    Toast.makeText(downloadActivity, downloadActivity.getString(action.messageResId), Toast.LENGTH_SHORT).show()
                } else if (action == RestartAction) {
                    // Restarts the app from its launch activity in a fresh task;
                    // makeRestartActivityTask clears the existing task first.
                    downloadActivity.startActivity(
                        Intent.makeRestartActivityTask(
                            downloadActivity.packageManager.getLaunchIntentForPackage(
                                downloadActivity.packageName
                            )?.component
                        )
                    )
                } else {
                    // Unknown actions are reported, and invoke returns null instead of Unit.
                    ErrorReporter2.unexpectedBranch()
                    return null
                }
                Unit
            }
            // Both arguments must be strings, and the pair is recorded as a custom key on the
            // crash reporter.
            2 -> {
                (this.receiver as FirebaseCrashlytics).setCustomKey(first as String, second as String)
                Unit
            }
            6 -> {
                val url = first as String
                // The size may arrive as any Number and is narrowed to Int. The builder takes size
                // before url, the reverse of invoke's argument order.
                val size = (second as Number).toInt()
                (this.receiver as ImageUrlBuilder).buildImageUrl(size, url)
            }
            else -> {
                val key = first as String
                val value = second as String
                val mediaController = this.receiver as MediaController
                // The state change runs in a coroutine on the controller's view model scope, and
                // invoke returns Unit without waiting for it.
                ViewModelScopeProvider.viewModelScope(mediaController).launch(block = UiStateSetter(mediaController, key, value, null, 0))
                Unit
            }
        }
    }
}
