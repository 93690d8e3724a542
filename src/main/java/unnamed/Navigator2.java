/*
 * openWebActivity finds the Activity behind a context and launches TvingWebActivity as a bottom
 * sheet, with a slide-up enter and slide-down exit transition. navigateBack finishes an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ralromex.core.ui.model.TransitionAnimation;
import com.ralromex.web.scaleup.TvingWebActivity;
import com.ralromex.web.scaleup.type.WebViewType;

import kotlin.Pair;

public final class Navigator2 {

    public static void openWebActivity(Context context) {
        context.getClass();
        Activity findActivity = ActivityUtils.findActivity(context);
        // A context with no Activity behind it is ignored, and nothing is launched.
        if (findActivity != null) {
            // Both extras travel in one bundle, keyed KEY_WEB_VIEW_TYPE and
            // KEY_TRANSITION_ANIMATION. The other arguments pass null and 10 through unchanged.
            ActivityLauncher.startActivity(
                    findActivity,
                    TvingWebActivity.class, 
                    null, 
                    MapBuilders.bundleOf(
                            new Pair("KEY_WEB_VIEW_TYPE", WebViewType.BOTTOM_SHEET),
                            new Pair(
                                    "KEY_TRANSITION_ANIMATION",
                                    new TransitionAnimation(
                                            ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
                                            ScreenTransition.EXIT_SLIDE_TOP_TO_BOTTOM
                                    )
                            )
                    ), 
                    null, 
                    10
            );
        }
    }

    /** Leaves [activity]'s screen. */
    public void navigateBack(Activity activity) {
        activity.finish();
    }
}
