/*
 * Maps movie grade codes and Y/N flags to drawable resources and a title prefix for the movie
 * badges. Both age lookups return 0 for a null or empty code and use the all-ages icon for any
 * code they don't list. Both tag lookups return -1 when no flag is "Y", and each takes the first
 * flag set in a fixed order.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import android.text.TextUtils;

import net.cj.cjhv.gs.tving.R;

/**
 * The older movie screens' badges: the age icon of a grade code, the theater/first-open tag, the
 * version (director's cut, subtitles, dubbing) tag and the version prefix of a title.
 */
public final class BadgeUtils {

    /**
     * Private because the class is used only through its static methods.
     */
    private BadgeUtils() {
    }

    public static int getScaleupAgeIcon(String ageCode) {
        if (TextUtils.isEmpty(ageCode)) return 0;

        switch (ageCode) {
            case "CMMG0100":
                return R.drawable.sc_img_movie_age_all;
            case "CMMG0200":
                return R.drawable.sc_img_movie_age_12;
            case "CMMG0300":
                return R.drawable.sc_img_movie_age_15;
            case "CMMG0400":
                return R.drawable.sc_img_movie_age_19;
            // CMMG0400 and CMMG0500 share the 19 icon here.
            case "CMMG0500":
                return R.drawable.sc_img_movie_age_19;
            default:
                return R.drawable.sc_img_movie_age_all;
        }
    }

    public static int getAgeIcon(String ageCode) {
        if (TextUtils.isEmpty(ageCode)) return 0;

        switch (ageCode) {
            case "CMMG0100":
                return R.drawable.img_age_all;
            case "CMMG0200":
                return R.drawable.img_age_12;
            case "CMMG0300":
                return R.drawable.img_age_15;
            // The last two listed codes both give img_age_no in this older icon set.
            case "CMMG0400":
                return R.drawable.img_age_no;
            case "CMMG0500":
                return R.drawable.img_age_no;
            default:
                return R.drawable.img_age_all;
        }
    }

    public static int getTheaterTagIcon(String theaterYn, String firstOpenYn) {
        // Theater comes before first-open, so with both flags "Y" the theater tag is returned. The
        // literal-first equalsIgnoreCase treats a null flag as not set.
        return "Y".equalsIgnoreCase(theaterYn) ? R.drawable.img_movie_tag_theater : ("Y".equalsIgnoreCase(firstOpenYn) ? R.drawable.img_movie_tag_first : -1);
    }

    public static int getVersionTagIcon(String directYn, String subtitleYn, String dubYn) {
        // Checked in the order director, subtitles, dubbing, so with subtitles and dubbing both
        // "Y" the subtitles tag wins.
        return "Y".equalsIgnoreCase(directYn) ? R.drawable.img_movie_tag_director : ("Y".equalsIgnoreCase(subtitleYn) ? R.drawable.img_movie_tag_subtitles : ("Y".equalsIgnoreCase(dubYn) ? R.drawable.img_movie_tag_dubbing : -1));
    }


    public static String getVersionTagText(String directYn, String subtitleYn, String dubYn) {
        // Subtitles take precedence over dubbing. Each prefix ends in a space to separate it from
        // the title, and no flag set gives an empty string.
        return "Y".equalsIgnoreCase(subtitleYn) ? "[자막] " : ("Y".equalsIgnoreCase(dubYn) ?  "[더빙] " : "");
    }
}
