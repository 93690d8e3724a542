package util;

import android.widget.ProgressBar;

/** The share of a broadcast already aired, shown on a progress bar. */
public final class BroadcastProgressUtil {
    private BroadcastProgressUtil() {
    }

    /**
     * Sets the bar (max 100) to the share of the broadcast between the start and end times (yyyyMMddHHmmss,
     * or milliseconds) that has passed by now, with the given drawable.
     */
    public static void updateProgress(String startDate, String endDate, ProgressBar progress, int drawableRes) throws java.text.ParseException {
        if (progress == null) return;
        long start = toMillis(startDate);
        long end = toMillis(endDate);
        long now = System.currentTimeMillis();
        int percent = end <= start ? 0 : (int) Math.max(0, Math.min(100, (now - start) * 100 / (end - start)));
        progress.setProgressDrawable(progress.getContext().getResources().getDrawable(drawableRes, null));
        progress.setMax(100);
        progress.setProgress(percent);
    }

    private static long toMillis(String date) throws java.text.ParseException {
        if (date == null || date.isEmpty()) return 0;
        if (date.length() == 14) {
            return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.KOREA).parse(date).getTime();
        }
        return Long.parseLong(date);
    }
}
