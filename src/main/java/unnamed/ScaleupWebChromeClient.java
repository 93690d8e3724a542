/*
 * Routes WebView dialog, file-chooser and fullscreen-video events into a ScaleupWebActivity,
 * keeping the pending state in that activity's fields. mode picks the variant: mode 0 handles the
 * file chooser, and mode 1 handles custom fullscreen views. JavaScript alerts and confirms are
 * handled in every mode, but mode 0 and other modes pass different activity lambda codes. Any
 * event a mode does not handle falls through to the WebChromeClient default.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.R;

public final class ScaleupWebChromeClient extends WebChromeClient {

    public final int mode;
    public final ScaleupWebActivity activity;

    public ScaleupWebChromeClient(ScaleupWebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Toggles FLAG_FULLSCREEN on the window attributes after telling the activity. When leaving
     * fullscreen it also resets the custom view's system UI flags, so it must run while customView
     * is still set.
     */
    public void setFullscreen(boolean enabled) {
        ScaleupWebActivity activity = this.activity;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (enabled) {
            activity.onFullscreenChanged(true);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            activity.onFullscreenChanged(false);
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            View customView = activity.customView;
            if (customView != null) {
                customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        // Attribute changes take effect only once they are written back to the window here.
        window.setAttributes(attrs);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Only defers to the platform default, which does not open a new window.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        switch (this.mode) {
            case 0:
                ScaleupWebActivity activity = this.activity;
                // The JsResult is parked on the activity so the dialog's lambdas can answer it
                // later. Returning true tells WebView the app shows the dialog itself, so the
                // page's alert waits for that answer.
                activity.pendingJsResult = result;
                String string = activity.getString(R.string.common_confirm);
                ScaleupWebActivity.showAlert(activity, null, message, string, null, new ScaleupWebActivityLambda(activity, 5), null, new ScaleupWebActivityLambda(activity, 6), 41);
                return true;
            default:
                ScaleupWebActivity activity2 = this.activity;
                activity2.pendingJsResult = result;
                String string2 = activity2.getString(R.string.common_confirm);
                ScaleupWebActivity.showAlert(activity2, null, message, string2, null, new ScaleupWebActivityLambda(activity2, 10), null, new ScaleupWebActivityLambda(activity2, 11), 41);
                return true;
        }
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        switch (this.mode) {
            case 0:
                ScaleupWebActivity activity = this.activity;
                activity.pendingJsResult = result;
                String string = activity.getString(R.string.common_confirm);
                // Confirms differ from alerts by adding a cancel label and one more lambda, and by
                // passing 1 instead of 41 as the last argument.
                ScaleupWebActivity.showAlert(activity, null, message, string, activity.getString(R.string.common_cancel), new ScaleupWebActivityLambda(activity, 2), new ScaleupWebActivityLambda(activity, 3), new ScaleupWebActivityLambda(activity, 4), 1);
                return true;
            default:
                ScaleupWebActivity activity2 = this.activity;
                activity2.pendingJsResult = result;
                String string2 = activity2.getString(R.string.common_confirm);
                ScaleupWebActivity.showAlert(activity2, null, message, string2, activity2.getString(R.string.common_cancel), new ScaleupWebActivityLambda(activity2, 7), new ScaleupWebActivityLambda(activity2, 8), new ScaleupWebActivityLambda(activity2, 9), 1);
                return true;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        switch (this.mode) {
            case 1:
                ScaleupWebActivity activity = this.activity;
                LazyValue lazy = activity.fullscreenContainer;
                // Only one custom view at a time; reject the new one
                if (activity.customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The current orientation is saved before anything changes so hiding can restore
                // it. The view goes into the lazily created container, which is then added to the
                // decor view, cast to FrameLayout, with full-screen layout params.
                activity.previousOrientation = activity.getRequestedOrientation();
                View decorView = activity.getWindow().getDecorView();
                FrameLayout frameLayout = (FrameLayout) decorView;
                ((FrameLayout) lazy.getValue()).addView(view, ScaleupWebActivity.FULLSCREEN_PARAMS);
                frameLayout.addView((FrameLayout) lazy.getValue(), ScaleupWebActivity.FULLSCREEN_PARAMS);
                activity.customView = view;
                setFullscreen(true);
                // The callback is kept so onHideCustomView can notify the WebView when the view
                // goes away; landscape is forced while the view is shown.
                activity.customViewCallback = callback;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                super.onShowCustomView(view, callback);
                return;
            default:
                super.onShowCustomView(view, callback);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 0:
                ScaleupWebActivity activity = this.activity;
                ValueCallback valueCallback = activity.filePathCallback;
                if (valueCallback != null) {
                    // Any earlier chooser callback is answered with null, meaning no files, before
                    // being replaced, since WebView expects each callback to receive an answer.
                    valueCallback.onReceiveValue(null);
                    activity.filePathCallback = null;
                }
                activity.filePathCallback = callback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                Intent createChooser = Intent.createChooser(intent, activity.getString(R.string.scaleupweb_showfile));
                // Opens a system chooser for openable image content; returning true tells WebView
                // the callback will be answered later instead of by default handling.
                activity.startActivityForResult(createChooser, 5002);
                return true;
            default:
                return super.onShowFileChooser(view, callback, fileChooserParams);
        }
    }

    @Override
    public void onHideCustomView() {
        switch (this.mode) {
            case 1:
                ScaleupWebActivity activity = this.activity;
                // Without a shown custom view, hiding does nothing, so a repeated hide has no
                // effect.
                if (activity.customView == null) {
                    return;
                }
                // Fullscreen is cleared before customView is nulled, because setFullscreen(false)
                // resets that view's UI flags. The container then leaves the decor view and the
                // view leaves the container.
                setFullscreen(false);
                View decorView = activity.getWindow().getDecorView();
                ((FrameLayout) decorView).removeView(activity.fullscreenContainer.getValue());
                activity.fullscreenContainer.getValue().removeView(activity.customView);
                activity.customView = null;
                WebChromeClient.CustomViewCallback customViewCallback = activity.customViewCallback;
                customViewCallback.onCustomViewHidden();
                activity.setRequestedOrientation(activity.previousOrientation);
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }

    @Override
    public void onShowCustomView(View view, int requestOrientation, WebChromeClient.CustomViewCallback callback) {
        switch (this.mode) {
            case 1:
                // The requested orientation is ignored; the two-argument version always forces
                // sensor landscape.
                onShowCustomView(view, callback);
                return;
            default:
                super.onShowCustomView(view, requestOrientation, callback);
                return;
        }
    }
}
