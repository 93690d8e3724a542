package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;

/**
 * The older lists' live rows: a channel's current program title, its thumbnail and the bar of how far its current
 * broadcast has run; and the watch progress bars of the older histories.
 */
public final class ProgressUtils {
    private ProgressUtils() {}

    /** The title of the program the channel is airing ("" when it carries none). */
    public static String getProgramTitle(CNChannelInfo channelInfo) {
        if (channelInfo == null || channelInfo.getProgramInfo() == null || channelInfo.getProgramInfo().getName() == null) {
            return "";
        }
        return channelInfo.getProgramInfo().getName();
    }

    /** Loads the channel's image into the view (a wide placeholder until it comes). */
    public static void loadThumbnail(Context context, CNChannelInfo channelInfo, ImageView view) {
        loadThumbnail(context, channelInfo, view, R.drawable.empty_248_x_140);
    }

    /** The same, with the given placeholder. */
    public static void loadThumbnail(Context context, CNChannelInfo channelInfo, ImageView view, int placeholderRes) {
        ImageLoader.load(context, channelInfo.getImageUrl(), "480", view, placeholderRes);
    }

    /**
     * Shows the part of the channel's scheduled broadcast that has run, as the drawable clipped to that share of its
     * width; hidden when the channel carries no schedule.
     */
    public static void setProgress(CNChannelInfo channelInfo, ImageView view, int drawableRes) {
        long start = channelInfo.getScheduleBroadcastStartTime();
        long end = channelInfo.getScheduleBroadcastEndTime();
        if (start <= 0 || end <= start) {
            view.setVisibility(View.GONE);
            return;
        }
        long elapsed = Math.max(0, Math.min(end - start, System.currentTimeMillis() - start));
        ClipDrawable bar = new ClipDrawable(view.getContext().getDrawable(drawableRes), Gravity.START, ClipDrawable.HORIZONTAL);
        bar.setLevel((int) (elapsed * 10000 / (end - start)));
        view.setImageDrawable(bar);
        view.setVisibility(View.VISIBLE);
    }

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

    /**
     * Shows how far a broadcast (start and end in milliseconds) has run: the bar's weight in its row
     * is the elapsed share in percent, drawn with the given image; hidden for a broadcast without times.
     */
    public static void setProgress(long start, long end, View progressView, int drawableRes) {
        if (start <= 0 || end <= start) {
            progressView.setVisibility(View.GONE);
            return;
        }
        long elapsed = Math.max(0, Math.min(end - start, System.currentTimeMillis() - start));
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = (int) (elapsed * 100 / (end - start));
            progressView.setLayoutParams(params);
        }
        progressView.setBackgroundResource(drawableRes);
        progressView.setVisibility(View.VISIBLE);
    }
}
