/*
 * Attaches ActivityHooks to each activity as it is created; other callbacks keep the adapter's
 * behavior.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class LoggingActivityCallbacks extends ActivityCallbacksAdapter {

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    int onResume = ActivityHookConfig.level;
    ActivityHooks.attach(activity);
  }
}
