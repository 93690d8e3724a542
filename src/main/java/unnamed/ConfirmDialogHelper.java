/*
 * Builds a dialog that shows str under an empty title, with one button labelled by the
 * common_confirm string. The JsResult goes to the button's action and also to a second callback
 * given to the factory. The dialog is then shown on the activity's support fragment manager under
 * the tag TdsDialog.
 */
package unnamed;

import android.webkit.JsResult;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;

import net.cj.cjhv.gs.tving.R;

public final class ConfirmDialogHelper {
    public static void show(AppCompatActivity appCompatActivity, String str, JsResult jsResult) {
        TdsDialogData.Title title = new TdsDialogData.Title("", false);
        String string = appCompatActivity.getString(R.string.common_confirm);
        string.getClass();
        TdsDialogFragment dialog = TdsDialogFactory.newDialog(new TdsDialogData(title, str, null, new TdsDialogData.ButtonAction(new UiText.Raw(string), new MultiCaseFunction(jsResult, 26)), null, 441), false, new DispatchFunction02(jsResult, 14), null, 22);
        FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        dialog.show(supportFragmentManager, "TdsDialog");
    }
}
