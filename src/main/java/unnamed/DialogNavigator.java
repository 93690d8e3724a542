package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.core.webkit.js.model.DialogInfo;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import net.cj.cjhv.gs.tving.R;

public final class DialogNavigator implements SportsNavigator {
    public final void openExternalUrl(Context context, String url) {
        context.getClass();
        Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
        if (StringUtil.startsWith(url, "mediaapp://", false)) {
            Regex linkPattern = ShareUtil.LINK_PATTERN;
            ShareUtil.launch(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public final void showConfirmDialog(androidx.fragment.app.Fragment fragment, DialogInfo dialogInfo, Function0 function0) {
        TdsDialogData.Title title = new TdsDialogData.Title("", false);
        String message = dialogInfo.getMessage();
        String confirmButton = dialogInfo.getConfirmButton();
        // The confirm button runs the callback wrapped in ActionLambda7 kind 4; the cancel button
        // gets a ScrollHandler with argument 13 and never sees the callback.
        ActionLambda7 confirmAction = new ActionLambda7(4, function0);
        // getClass() null-checks each button label, so a DialogInfo missing a confirm or cancel
        // text throws before any dialog is built.
        confirmButton.getClass();
        TdsDialogData.ButtonAction confirmButtonAction = new TdsDialogData.ButtonAction(new UiText.Raw(confirmButton), confirmAction);
        String cancelButton = dialogInfo.getCancelButton();
        ScrollHandler cancelListener = new ScrollHandler(13);
        cancelButton.getClass();
        TdsDialogData.ButtonAction cancelButtonAction = new TdsDialogData.ButtonAction(new UiText.Raw(cancelButton), cancelListener);
        TdsDialogFragment newDialog = TdsDialogFactory.newDialog(new TdsDialogData(title, message, null, confirmButtonAction, cancelButtonAction, 313), false, null, null, 28);
        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        // Showing through the child manager ties the dialog's lifetime to the fragment rather than
        // to the activity.
        newDialog.show(childFragmentManager, "TdsDialog");
    }

    public final void showNotAllowedUrlDialog(androidx.fragment.app.Fragment fragment, Function0 function0) {
        // Title and message come from string resources, and the only button is a confirm button
        // with no action. The callback is wrapped in ActionWrapper kind 0 and passed to newDialog
        // as a separate argument.
        TdsDialogFragment newDialog = TdsDialogFactory.newDialog(new TdsDialogData(new TdsDialogData.Title(Objects.requireNonNull(fragment.getString(R.string.web_view_allow_web_view_url_title)), false), Objects.requireNonNull(fragment.getString(R.string.web_view_allow_web_view_url)), null, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_confirm), null), null, 441), false, null, new ActionWrapper(0, function0), 12);
        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        newDialog.show(childFragmentManager, "TdsDialog");
        // The exception is recorded after the dialog is shown and is never thrown, so the user
        // flow continues.
        FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Not allowed URL - SportsWeb"));
    }
}
