package net.cj.cjhv.gs.tving.view.scaleup.clip;

import android.os.Bundle;

import java.util.Locale;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * 클립 Tab Fragment
 */
public class ClipFragment extends BaseTabFragment {

    public ClipFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected SectionType getSection() {
        return SectionType.CLIP;
    }

    /**
     * A non-numeric string shows "0:00" instead of throwing.
     */
    public static String formatTime(String time) {
        try {
            int t = Integer.parseInt(time);
            return formatTime(t);
        } catch (NumberFormatException e) {
            return "0:00";
        }
    }
    /**
     * Seconds to "m:ss", e.g. 125 gives "2:05"; negative parts are clamped to 0, so -5 gives
     * "0:00".
     */
    public static String formatTime(int time) {
        int min = time / 60;
        int sec = time % 60;

        min = min < 0 ? 0 : min;
        sec = sec < 0 ? 0 : sec;

        String formatted = String.format(Locale.KOREA, "%d:%02d", min, sec);
        return formatted;
    }
}
