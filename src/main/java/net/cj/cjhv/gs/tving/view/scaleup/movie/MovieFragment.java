package net.cj.cjhv.gs.tving.view.scaleup.movie;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public class MovieFragment extends BaseTabFragment {

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes child filter buttons only when this tab is hidden. The super call runs first
        // so the base tab state is updated before the refresh.
        if (!isVisibleToUser) {
            refreshCurrent();
        }
    }

    public void refreshCurrent() {
        // All exceptions are caught and ignored, so a child fragment manager that is unavailable
        // leaves the buttons unchanged rather than crashing the tab switch.
        try {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof MovieHomeFragment) {
                        ((MovieHomeFragment) fragment).updateFilterButton();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static int getScaleupAgeIcon(String ageCode) {
        // Null or empty codes return 0, meaning no icon. Unknown non-empty codes fall to the
        // default "all" icon instead.
        if (TextUtils.isEmpty(ageCode)) return 0;

        switch (ageCode) {
            case "CMMG0100":
                return R.drawable.sc_img_movie_age_all;
            case "CMMG0200":
                return R.drawable.sc_img_movie_age_12;
            case "CMMG0300":
                return R.drawable.sc_img_movie_age_15;
            // CMMG0400 and CMMG0500 share the same 19 icon.
            case "CMMG0400":
                return R.drawable.sc_img_movie_age_19;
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
            case "CMMG0400":
                return R.drawable.img_age_no;
            case "CMMG0500":
                return R.drawable.img_age_no;
            default:
                return R.drawable.img_age_all;
        }
    }

    public static int getTheaterTagIcon(String theaterYn, String firstOpenYn) {
        // Theater takes precedence over first-open. Returns -1 when neither flag is "Y", and
        // callers hide the tag on -1.
        return "Y".equalsIgnoreCase(theaterYn) ? R.drawable.img_movie_tag_theater : ("Y".equalsIgnoreCase(firstOpenYn) ? R.drawable.img_movie_tag_first : -1);
    }

    public static int getVersionTagIcon(String directYn, String subtitleYn, String dubYn) {
        // Priority is director, then subtitles, then dubbing, with -1 when none is set.
        return "Y".equalsIgnoreCase(directYn) ? R.drawable.img_movie_tag_director : ("Y".equalsIgnoreCase(subtitleYn) ? R.drawable.img_movie_tag_subtitles : ("Y".equalsIgnoreCase(dubYn) ? R.drawable.img_movie_tag_dubbing : -1));
    }


    public static String getVersionTagText(String directYn, String subtitleYn, String dubYn) {
        // directYn is ignored here. Subtitles win over dubbing, and the empty string means no
        // prefix.
        return "Y".equalsIgnoreCase(subtitleYn) ? "[자막] " : ("Y".equalsIgnoreCase(dubYn) ?  "[더빙] " : "");
    }

}
