package net.cj.cjhv.gs.tving.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Calendar;

/** The older screens' adult check (stored as ADULT_YN) and view clean-up. */
public final class CNUtility {
    /** Stores ADULT_YN from a yyyyMMdd birthday: "Y" from the calendar year in which the user turns 19. */
    public static void calcAdultYN(String birthday) {
        boolean adult = false;
        if (birthday != null && birthday.length() >= 4 && birthday.substring(0, 4).matches("\\d{4}")) {
            adult = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)) >= 19;
        }
        CNUtilPreference.set("ADULT_YN", adult ? "Y" : "N");
    }

    public static boolean isAdult() {
        return "Y".equals(CNUtilPreference.get("ADULT_YN"));
    }

    public static boolean getAdult() {
        return isAdult();
    }

    public static void recursiveRecycle(View view) {
        if (view == null) return;
        view.setBackground(null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) recursiveRecycle(group.getChildAt(i));
            if (!(view instanceof AdapterView)) group.removeAllViews();
        }
    }
}
