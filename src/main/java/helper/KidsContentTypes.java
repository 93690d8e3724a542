package helper;

import net.cj.cjhv.gs.tving.view.scaleup.common.KidsModeKeys;

/** The kids mode tabs ("KIDS_SELECT_VIEW") and the kinds of kids content the kids player plays. */
public final class KidsContentTypes {
    public static final String RECOMMEND = "recommend";
    public static final String CHARACTER = KidsModeKeys.SelectView.VIEW_A;
    public static final String CREATOR = KidsModeKeys.SelectView.VIEW_B;
    public static final String MOVIE = "movie";
    public static final String THEME = KidsModeKeys.SelectView.VIEW_D;
    public static final String CLIP = "clip";

    private KidsContentTypes() {
    }
}
