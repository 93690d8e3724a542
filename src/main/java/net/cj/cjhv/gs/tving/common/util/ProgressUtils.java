package net.cj.cjhv.gs.tving.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** The older screens' watch progress bars. */
public final class ProgressUtils {
    private ProgressUtils() {}

    /**
     * Shows how much of a content was watched: the bar's weight in its row is the watched share in
     * percent (position of duration, in seconds), with the part image below 98 percent and the full
     * image from there on (the content counts as watched to its end).
     */
    public static void setProgress(int duration, int position, View progressView, int partResId, int fullResId) {
        int percentage = duration > 0 ? (int) (((float) position / duration) * 100f) : 0;
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = percentage;
            progressView.setLayoutParams(params);
        }
        progressView.setBackgroundResource(percentage < 98 ? partResId : fullResId);
    }
}
