/*
 * Pairs an enter and an exit animation resource for each screen transition; every constant except
 * NONE animates one side only, with R.anim.none on the other.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public enum ScreenTransition {
    NONE(R.anim.none, R.anim.none),
    ENTER_SLIDE_RIGHT_TO_LEFT(R.anim.enter_slide_from_right_to_left, R.anim.none),
    EXIT_SLIDE_LEFT_TO_RIGHT(R.anim.none, R.anim.exit_slide_from_left_to_right),
    ENTER_SLIDE_BOTTOM_TO_TOP(R.anim.enter_slide_from_bottom_to_top, R.anim.none),
    EXIT_SLIDE_TOP_TO_BOTTOM(R.anim.none, R.anim.exit_slide_from_top_to_bottom);

    public final int enterAnim;
    public final int exitAnim;

    ScreenTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }
}
