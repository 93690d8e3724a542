/*
 * Launches another installed app from a click, using the launcher intent for a hard-coded package
 * name, after logging a debug line.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.ralromex.logger.TvingLog;
import com.ralromex.web.legacy.ScaleupWebActivity;

public final class BackToHelloTvListener implements View.OnClickListener {
    public final ScaleupWebActivity activity;

    public BackToHelloTvListener(ScaleupWebActivity scaleupWebActivity) {
        this.activity = scaleupWebActivity;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout.LayoutParams scaleRatio = ScaleupWebActivity.LAYOUT_PARAMS;
        TvingLog.d(">> back2HelloTvApp()");
        ScaleupWebActivity context = this.activity;
        // The package manager supplies the launcher intent by package name, so the target app's
        // own launcher entry decides which screen opens.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.cjhellovision.companion"));
    }
}
