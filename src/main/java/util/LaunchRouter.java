package util;

import android.app.Activity;
import android.content.Intent;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

/** Where the beginner's guide goes once it is done. */
public final class LaunchRouter {
    private LaunchRouter() {}

    /**
     * Ends the guide that {@code intent} opened: from the settings (INTENT_EXTRA_SETTING) it goes back there;
     * on the first start it marks the guide seen and goes on to the main screen with the intent's link.
     */
    public static void start(Activity activity, Intent intent) {
        if (intent == null || !intent.getBooleanExtra("INTENT_EXTRA_SETTING", false)) {
            PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", false);
            Intent main = new Intent(activity, CNMainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intent != null) {
                main.setData(intent.getData());
            }
            activity.startActivity(main);
        }
        activity.finish();
    }
}
