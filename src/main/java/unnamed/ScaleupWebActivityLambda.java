/*
 * One function class that stands for several actions of the web activity, chosen by the index
 * fixed at construction. Index 0 builds a ControllerHolder, index 1 builds a progress bar with a
 * black background, and every other index settles the activity's pending JavaScript dialog result
 * and returns Unit. The actions with index 2 and up only read pendingJsResult and leave it set.
 */
package unnamed;

import android.view.View;
import android.webkit.JsResult;
import android.widget.FrameLayout;

import com.ralromex.web.legacy.ScaleupWebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScaleupWebActivityLambda implements Function0 {
    public final int index;
    public final ScaleupWebActivity activity;

    public ScaleupWebActivityLambda(ScaleupWebActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ScaleupWebActivity activity = this.activity;
        switch (this.index) {
            case 0:
                FrameLayout.LayoutParams params = ScaleupWebActivity.CONTENT_LAYOUT_PARAMS;
                // Passes the same activity for both constructor arguments.
                return new ControllerHolder(activity, activity);
            case 1:
                FrameLayout.LayoutParams params2 = ScaleupWebActivity.CONTENT_LAYOUT_PARAMS;
                // Built in the activity's context so its theme and resources apply; the caller
                // decides where it is placed.
                View progressBar = new android.widget.ProgressBar(activity);
                progressBar.setBackgroundColor(activity.getColor(android.R.color.black));
                return progressBar;
            case 2:
                // Indexes 2, 5, 6, 7 and 10 confirm, as does any index outside 0–10; indexes 3, 4,
                // 8 and 9 cancel.
                JsResult jsResult = activity.pendingJsResult;
                // With no pending result nothing happens. The field is not cleared here, so
                // running the action again reaches the same result object.
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return Unit.INSTANCE;
            case 3:
                // Cancel path: the page sees the dialog as dismissed, for example a confirm() call
                // returning false.
                JsResult jsResult2 = activity.pendingJsResult;
                if (jsResult2 != null) {
                    jsResult2.cancel();
                }
                return Unit.INSTANCE;
            case 4:
                JsResult jsResult3 = activity.pendingJsResult;
                if (jsResult3 != null) {
                    jsResult3.cancel();
                }
                return Unit.INSTANCE;
            case 5:
                JsResult jsResult4 = activity.pendingJsResult;
                if (jsResult4 != null) {
                    jsResult4.confirm();
                }
                return Unit.INSTANCE;
            case 6:
                JsResult jsResult5 = activity.pendingJsResult;
                if (jsResult5 != null) {
                    jsResult5.confirm();
                }
                return Unit.INSTANCE;
            case 7:
                JsResult jsResult6 = activity.pendingJsResult;
                if (jsResult6 != null) {
                    jsResult6.confirm();
                }
                return Unit.INSTANCE;
            case 8:
                JsResult jsResult7 = activity.pendingJsResult;
                if (jsResult7 != null) {
                    jsResult7.cancel();
                }
                return Unit.INSTANCE;
            case 9:
                JsResult jsResult8 = activity.pendingJsResult;
                if (jsResult8 != null) {
                    jsResult8.cancel();
                }
                return Unit.INSTANCE;
            case 10:
                JsResult jsResult9 = activity.pendingJsResult;
                if (jsResult9 != null) {
                    jsResult9.confirm();
                }
                return Unit.INSTANCE;
            // Covers every index not listed above, including negative ones, and confirms.
            default:
                JsResult jsResult10 = activity.pendingJsResult;
                if (jsResult10 != null) {
                    jsResult10.confirm();
                }
                return Unit.INSTANCE;
        }
    }
}
