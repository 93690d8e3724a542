package net.cj.cjhv.gs.tving.view.scaleup.common;

/** Keys of the kids mode screen's extras. */
public final class KidsModeKeys {
    private KidsModeKeys() {
    }

    /** The kids mode tab ("KIDS_SELECT_VIEW") that shows a kids content of type code A, B or D. */
    public static final class SelectView {
        public static final String VIEW_A = "character";
        public static final String VIEW_B = "creator";
        public static final String VIEW_D = "theme";

        private SelectView() {
        }
    }
}
