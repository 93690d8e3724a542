/*
 * Turns a download failure into a dialog on the given FragmentManager. showDownloadError logs the
 * error and maps each DownloadError subtype to a title and description pair. It then picks a
 * dialog layout by subtype: either a single confirm button, or a close button plus one action
 * button that opens settings, deletes the file, or starts a subscribe or upgrade flow.
 * Non-DownloadError throwables and UnknownApiError go to showErrorMessage, while unlisted
 * DownloadError subtypes are reported through ErrorReporter2 and show nothing.
 * showDownloadErrorInFragment only supplies a fragment's context, activity and child
 * FragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.core.domain.model.download.DownloadError;
import com.ralromex.player.core.domain.model.download.DownloadError.ApiError;
import com.ralromex.player.core.domain.model.download.DownloadError.CannotDownloadWithChangedMembership;
import com.ralromex.player.core.domain.model.download.DownloadError.CannotPlayWhileRemoving;
import com.ralromex.player.core.domain.model.download.DownloadError.ContentNotInService;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadAlreadyProgressing;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadExpired;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadInfoNotAvailable;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadLimitExceeded;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadNotAvailableContent;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadResumeNotAvailable;
import com.ralromex.player.core.domain.model.download.DownloadError.DownloadStartNotAvailable;
import com.ralromex.player.core.domain.model.download.DownloadError.HighQualityNotAvailable;
import com.ralromex.player.core.domain.model.download.DownloadError.LowStorage;
import com.ralromex.player.core.domain.model.download.DownloadError.MembershipRequired;
import com.ralromex.player.core.domain.model.download.DownloadError.MembershipUpgradeRequired;
import com.ralromex.player.core.domain.model.download.DownloadError.NetworkNotConnected;
import com.ralromex.player.core.domain.model.download.DownloadError.NoItemsToRemove;
import com.ralromex.player.core.domain.model.download.DownloadError.NotAllowedToChildren;
import com.ralromex.player.core.domain.model.download.DownloadError.NotInServiceRegion;
import com.ralromex.player.core.domain.model.download.DownloadError.NotLoggedIn;
import com.ralromex.player.core.domain.model.download.DownloadError.NotRegisteredDevice;
import com.ralromex.player.core.domain.model.download.DownloadError.OnlyWifiAllowed;
import com.ralromex.player.core.domain.model.download.DownloadError.PriceIncreaseNotAgreed;
import com.ralromex.player.core.domain.model.download.DownloadError.TooHighQualityToDownload;
import com.ralromex.player.core.domain.model.download.DownloadError.TooManyDownloadedItems;
import com.ralromex.player.core.domain.model.download.DownloadError.UnknownApiError;
import com.ralromex.player.core.domain.model.download.DownloadError.UnknownError;

import kotlin.Pair;

import net.cj.cjhv.gs.tving.R;

public abstract class DownloadErrorUtil {
    /**
     * context serves string lookups and is passed to ActionDispatcher. activity, info,
     * resourceCode, listener, eventCollector and analyticsEvent are only handed into button
     * actions (resourceCode also goes into the log), so they matter only when a button is pressed.
     */
    public static final void showDownloadError(
            Context context,
            Activity activity,
            FragmentManager supportFragmentManager,
            Throwable error,
            DownloadPlayerNavigator info,
            String resourceCode,
            DownloadManagerListener listener,
            AnalyticsEventCollector eventCollector,
            EventContent analyticsEvent) {

        // A null message is logged as the text null, because string concatenation does that.
        TvingLog.w("DownloadErrorUtil: mediaCode=" + resourceCode + ", error=" + error.getMessage());

        // Only DownloadError subclasses get tailored dialogs; any other Throwable falls
        // through to showErrorMessage.
        if (error instanceof DownloadError) {
            // The first component is the dialog title and the second the description. For local
            // errors the description is "" unless the subtype has its own message string.
            Pair pair;
            DownloadError downloadErrorBase = (DownloadError) error;

            if (downloadErrorBase instanceof DownloadError.NetworkNotConnected) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_network_not_connected_title), "");
            } else if (downloadErrorBase instanceof DownloadError.OnlyWifiAllowed) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_only_wifi_allowed_title), "");
            } else if (downloadErrorBase instanceof DownloadError.DownloadAlreadyProgressing) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_already_progressing_title), "");
            } else if (downloadErrorBase instanceof DownloadError.UnknownError) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_unknown_title), "");
            } else if (downloadErrorBase instanceof DownloadError.CannotPlayWhileRemoving) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_no_cannot_play_removing_content_title), "");
            } else if (downloadErrorBase instanceof DownloadError.NoItemsToRemove) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_no_items_to_remove_title), "");
            } else if (downloadErrorBase instanceof DownloadError.LowStorage) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_low_storage_title), "");
            } else if (downloadErrorBase instanceof DownloadError.TooHighQualityToDownload) {
                // Among the local errors, only these three carry a description string alongside
                // the title.
                pair = new Pair<>(context.getString(R.string.download_error_alert_too_high_quality_to_download_title), context.getString(R.string.download_error_alert_too_high_quality_to_download));
            } else if (downloadErrorBase instanceof DownloadError.DownloadExpired) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_expired_title), context.getString(R.string.download_error_alert_expired));
            } else if (downloadErrorBase instanceof DownloadError.TooManyDownloadedItems) {
                pair = new Pair<>(context.getString(R.string.download_error_alert_too_many_downloaded_items_title), context.getString(R.string.download_error_alert_too_many_downloaded_items));
            } else if (downloadErrorBase instanceof DownloadError.ApiError) {
                // A non-empty server message takes precedence over the subtype's own title and
                // message strings.
                String apiMessage = downloadErrorBase.getMessage();

                if (apiMessage == null) {
                    apiMessage = "";
                }

                DownloadError.ApiError apiError = (DownloadError.ApiError) downloadErrorBase;

                int titleRes;
                if (apiError instanceof DownloadError.NotInServiceRegion) {
                    titleRes = R.string.download_error_alert_not_in_service_region_title;
                } else if (apiError instanceof DownloadError.NotLoggedIn) {
                    titleRes = R.string.download_error_alert_not_logged_in_title;
                } else if (apiError instanceof DownloadError.NotAllowedToChildren) {
                    titleRes = R.string.download_error_alert_not_allowed_to_children_title;
                } else if (apiError instanceof DownloadError.NotRegisteredDevice) {
                    titleRes = R.string.download_error_alert_not_registered_device_title;
                } else if (apiError instanceof DownloadError.DownloadInfoNotAvailable) {
                    titleRes = R.string.download_error_alert_download_info_not_available_title;
                } else if (apiError instanceof DownloadError.MembershipRequired) {
                    titleRes = R.string.download_error_alert_membership_required_title;
                } else if (apiError instanceof DownloadError.MembershipUpgradeRequired) {
                    titleRes = R.string.download_error_alert_membership_upgrade_required_title;
                } else if (apiError instanceof DownloadError.PriceIncreaseNotAgreed) {
                    titleRes = R.string.download_error_alert_price_increase_not_agreed_title;
                } else if (apiError instanceof DownloadError.DownloadStartNotAvailable || apiError instanceof DownloadError.DownloadResumeNotAvailable) {
                    titleRes = R.string.download_error_alert_download_start_not_available_title;
                } else if (apiError instanceof DownloadError.DownloadLimitExceeded) {
                    titleRes = R.string.download_error_alert_download_limit_exceeded_title;
                } else if (apiError instanceof DownloadError.HighQualityNotAvailable) {
                    titleRes = R.string.download_error_alert_high_quality_not_available_title;
                } else if (apiError instanceof DownloadError.DownloadNotAvailableContent) {
                    titleRes = R.string.download_error_alert_download_not_available_content_title;
                } else if (apiError instanceof DownloadError.CannotDownloadWithChangedMembership) {
                    titleRes = R.string.download_error_alert_cannot_download_with_changed_membership_title;
                } else if (apiError instanceof DownloadError.ContentNotInService) {
                    titleRes = R.string.download_error_alert_content_not_in_service_title;
                } else if (apiError instanceof DownloadError.UnknownApiError) {
                    titleRes = R.string.dialog_default_title;
                } else {
                    // An ApiError subtype missing from this mapping is reported and no dialog
                    // appears. This check runs even when the server message is non-empty.
                    ErrorReporter2.reportUnexpected();
                    return;
                }

                // 0 means the error has no extra message
                int messageRes;
                // Only limit-exceeded and high-quality-unavailable errors have a message string of
                // their own.
                if (apiError instanceof DownloadError.DownloadLimitExceeded) {
                    messageRes = R.string.download_error_alert_download_limit_exceeded;
                } else if (apiError instanceof DownloadError.HighQualityNotAvailable) {
                    messageRes = R.string.download_error_alert_high_quality_not_available;
                } else {
                    messageRes = 0;
                }

                // For example, a DownloadLimitExceeded with message "quota" yields the default
                // title and "quota". With a null or empty message it yields the limit-exceeded
                // title and message strings instead.
                if (apiMessage.length() > 0) {
                    pair = new Pair<>(context.getString(R.string.dialog_default_title), apiMessage);
                } else {
                    String string = context.getString(titleRes);

                    // The 0 sentinel becomes null so that no string lookup happens. A NotLoggedIn
                    // error with no message therefore ends as the not-logged-in title with "".
                    Integer messageResOrNull = messageRes;
                    if (messageRes == 0) {
                        messageResOrNull = null;
                    }

                    String message;
                    if (messageResOrNull != null) {
                        message = context.getString(messageResOrNull);
                    } else {
                        message = null;
                    }

                    pair = new Pair<>(string, message != null ? message : "");
                }
            } else {
                // A DownloadError that is neither a listed local error nor an ApiError is
                // reported, and nothing is shown.
                ErrorReporter2.reportUnexpected();
                return;
            }

            String title2 = (String) pair.component1();
            String description = (String) pair.component2();

            // Subtypes in this list get the plain confirm-only dialog built at the end, and all
            // others choose an action button below. TooManyDownloadedItems and
            // DownloadLimitExceeded are in the list, so their descriptions appear with no action.
            if (!(downloadErrorBase instanceof DownloadError.NetworkNotConnected) && !(downloadErrorBase instanceof DownloadError.DownloadAlreadyProgressing) && !(downloadErrorBase instanceof DownloadError.UnknownError) && !(downloadErrorBase instanceof DownloadError.CannotPlayWhileRemoving) && !(downloadErrorBase instanceof DownloadError.NoItemsToRemove) && !(downloadErrorBase instanceof DownloadError.LowStorage) && !(downloadErrorBase instanceof DownloadError.NotInServiceRegion) && !(downloadErrorBase instanceof DownloadError.NotLoggedIn) && !(downloadErrorBase instanceof DownloadError.NotAllowedToChildren) && !(downloadErrorBase instanceof DownloadError.DownloadInfoNotAvailable) && !(downloadErrorBase instanceof DownloadError.PriceIncreaseNotAgreed) && !(downloadErrorBase instanceof DownloadError.DownloadStartNotAvailable) && !(downloadErrorBase instanceof DownloadError.DownloadNotAvailableContent) && !(downloadErrorBase instanceof DownloadError.TooManyDownloadedItems) && !(downloadErrorBase instanceof DownloadError.DownloadLimitExceeded)) {
                // The Wi-Fi dialog passes null as its description, so only the title is shown.
                if (downloadErrorBase instanceof DownloadError.OnlyWifiAllowed) {
                    TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                    TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_change_setting), new SettingNavigationAction(info, activity, 0));
                    TdsDialogFactory.newDialog(new TdsDialogData(title3, null, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 317), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                    return;
                }

                // TooHighQualityToDownload and HighQualityNotAvailable share the change-quality
                // dialog in the else branch.
                if (!(downloadErrorBase instanceof DownloadError.TooHighQualityToDownload) && !(downloadErrorBase instanceof DownloadError.HighQualityNotAvailable)) {
                    // These four subtypes get a delete-file button. Its ActionDispatcher receives
                    // the error itself together with context, activity, FragmentManager, info,
                    // resourceCode and listener.
                    if (downloadErrorBase instanceof DownloadError.DownloadExpired || downloadErrorBase instanceof DownloadError.DownloadResumeNotAvailable || downloadErrorBase instanceof DownloadError.CannotDownloadWithChangedMembership || downloadErrorBase instanceof DownloadError.ContentNotInService) {
                        TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                        TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_delete_file), new ActionDispatcher(context, activity, supportFragmentManager, downloadErrorBase, info, resourceCode, listener, 0));
                        TdsDialogFactory.newDialog(new TdsDialogData(title3, description, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 313), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                        return;
                    }

                    if (downloadErrorBase instanceof DownloadError.NotRegisteredDevice) {
                        TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                        // Across this method each SettingNavigationAction gets a different
                        // integer, 0 to 3, alongside the same info and activity. That integer
                        // alone tells these actions apart.
                        TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_register_device), new SettingNavigationAction(info, activity, 2));
                        TdsDialogFactory.newDialog(new TdsDialogData(title3, description, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 313), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                        return;
                    }

                    if (downloadErrorBase instanceof DownloadError.MembershipRequired) {
                        TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                        TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_subscribe), new SettingNavigationAction(info, activity, 3));
                        TdsDialogFactory.newDialog(new TdsDialogData(title3, description, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 313), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                        return;
                    }

                    if (downloadErrorBase instanceof DownloadError.MembershipUpgradeRequired) {
                        // Only the upgrade path reads eventCollector and analyticsEvent, wrapping
                        // them in an ErrorRetryAction that the button's LambdaDispatcher receives.
                        ErrorRetryAction retryAction = new ErrorRetryAction(28, analyticsEvent, eventCollector);
                        TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                        TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_upgrade), (kotlin.jvm.functions.Function1) new LambdaDispatcher(info, activity, retryAction, 12));
                        TdsDialogFactory.newDialog(new TdsDialogData(title3, description, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 313), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                    } else if (downloadErrorBase instanceof DownloadError.UnknownApiError) {
                        // The pair built above is dropped here: showErrorMessage shows the raw
                        // message under an empty title, and shows nothing when that message is
                        // null.
                        showErrorMessage(supportFragmentManager, downloadErrorBase);
                    } else {
                        ErrorReporter2.reportUnexpected();
                    }
                } else {
                    TdsDialogData.Title title3 = new TdsDialogData.Title(title2, false);
                    TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_change_quality), new SettingNavigationAction(info, activity, 1));
                    TdsDialogFactory.newDialog(new TdsDialogData(title3, description, null, button11, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), null), 313), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
                }

                return;
            }

            // This is the plain dialog for the listed subtypes: title, description, and one
            // confirm button with no action.
            TdsDialogData.Title title4 = new TdsDialogData.Title(title2, false);
            TdsDialogData.ButtonAction button11 = new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_confirm), null);
            TdsDialogFactory.newDialog(new TdsDialogData(title4, description, null, button11, null, 441), false, null, null, 30).show(supportFragmentManager, "TdsDialog");
            return;
        }

        showErrorMessage(supportFragmentManager, error);
    }

    public static final void showDownloadErrorInFragment(Fragment fragment, Throwable error, DownloadPlayerNavigator info, String resourceCode, DownloadManagerListener listener, AnalyticsEventCollector eventCollector, EventContent analyticsEvent) {
        // requireContext and requireActivity throw IllegalStateException when the fragment is not
        // attached, so this must run only while it is.
        Context context = fragment.requireContext();
        FragmentActivity activity = fragment.requireActivity();
        // Using the child FragmentManager ties the dialog to this fragment rather than to its
        // activity.
        FragmentManager fm = fragment.getChildFragmentManager();
        showDownloadError(context, activity, fm, error, info, resourceCode, listener, eventCollector, analyticsEvent);
    }

    public static final void showErrorMessage(FragmentManager fragmentManager, Throwable throwable) {
        String message = throwable.getMessage();

        // A null message shows nothing, but an empty one still shows a dialog with an empty body.
        if (message != null) {
            TdsDialogData.Title title = new TdsDialogData.Title("", false);
            TdsDialogData.ButtonAction button = new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_confirm), null);
            // This goes through the one-argument show, without the "TdsDialog" tag used by the
            // other dialogs.
            TdsDialogFactory.newDialog(new TdsDialogData(title, message, null, button, null, 441), false, null, null, 30).show(fragmentManager);
        }
    }
}
