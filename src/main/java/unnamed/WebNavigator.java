/*
 * Carries out navigation requests from one activity. It shows a one-button dialog, starts the
 * intro screen as a launcher-style task, and opens the purchase or legacy web screen with URL and
 * title extras. It also hands scheme URIs to the scheme activity and maps web-page events onto
 * these screens. Each path builds an Intent or a dialog fragment from the activity passed in and
 * starts it there.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity;

public final class WebNavigator implements ActivityDialogs {

    public final DeepLinkMatcher navigationHost;

    public WebNavigator(DeepLinkMatcher navigationHost) {
        this.navigationHost = navigationHost;
    }

    @Override
    public void showDialog(AppCompatActivity activity, String title, String message, String buttonText, kotlin.jvm.functions.Function0 onDismiss) {
        // The dialog carries the title, the message and the button text, with ValueMapper(21) on
        // the button and onDismiss wrapped in ActionWrapper(4, onDismiss).
        TdsDialogFragment dialog = TdsDialogFactory.newDialog(
            new TdsDialogData(
                new TdsDialogData.Title(title, false),
                message,
                null,
                new TdsDialogData.ButtonAction(
                    new UiText.Raw(buttonText),
                    (kotlin.jvm.functions.Function1) new ValueMapper(21)
                ),
                null,
                313
            ),
            false,
            null,
            new ActionWrapper(4, onDismiss),
            12
        );
        // Shown through the activity's support fragment manager under the tag "TdsDialog", so it
        // follows that activity's fragment state.
        dialog.show(activity.getSupportFragmentManager(), "TdsDialog");
    }

    @Override
    public void launchIntro(AppCompatActivity activity) {
        // A main launcher intent aimed explicitly at ScaleupIntroActivity by setComponent.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK together with RESET_TASK_IF_NEEDED makes this start behave like a launcher tap
        // on the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(activity, ScaleupIntroActivity.class));
        activity.startActivity(intent);
    }

    @Override
    public void openPurchaseWeb(AppCompatActivity activity, String url) {
        Intent intent = new Intent(activity, ScaleupWebActivity.class);
        // The URL is passed unchanged under setURL, the title is the localized purchase string,
        // and setPage is always "purchase".
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", activity.getString(R.string.purchase));
        intent.putExtra("setPage", "purchase");
        activity.startActivity(intent);
    }

    @Override
    public void openScheme(AppCompatActivity activity, Uri uri) {
        Intent intent = new Intent(activity, ScaleupSchemeActivity.class);
        // The URI goes in as the intent's data, not as an extra.
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Opens what a web page's navigation event asks for: home goes back to the main screen (this
     * web screen closes), a legacy page opens in the legacy web screen with its title; other events
     * open nothing.
     */
    public void handleWebEvent(AppCompatActivity activity, Object event) {
        if (event instanceof GoHome) {
            ActivityDialogs.launch(this, activity, null, null, 10);
            // finish runs after launch, so this screen closes only once the next screen has been
            // requested.
            activity.finish();
        } else if (event instanceof OpenLegacyWebView) {
            LegacyWebView model = ((OpenLegacyWebView) event).getModel();
            // Unlike openPurchaseWeb, no setPage extra is added; the URL and title come from the
            // event's model.
            Intent intent = new Intent(activity, ScaleupWebActivity.class);
            intent.putExtra("setURL", model.getUrl());
            intent.putExtra("setTitle", model.getTitle());
            activity.startActivity(intent);
        }
    }
}
