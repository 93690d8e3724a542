package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Result of a focus script run in a web view. Kind 1: the script answers whether the element it
 * focused became the active element ("true"); then the soft keyboard is shown for the web view,
 * unless the activity is already finishing.
 */
public final class JsCallback implements ValueCallback<String> {
    public final int kind;
    public final Object first;
    public final Object second;

    public JsCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onReceiveValue(String result) {
        Activity activity = (Activity) this.first;
        WebView webView = (WebView) this.second;
        if (!"true".equals(result) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
