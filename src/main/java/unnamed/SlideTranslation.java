/*
 * Computes a horizontal translation that moves a view one container width away from its current
 * offset. The direction is picked by mode and, for mode 1 and for unlisted values, by the
 * container's layout direction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslation extends TalkUiHelper {
    // 0 slides left, 1 toward the start, 2 right, anything else toward the end.
    public final int mode;

    public SlideTranslation(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getTranslation(View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return view.getTranslationX() - viewGroup.getWidth();
            case 1:
                // Layout direction 1 is right-to-left; with translationX 10 and a container 400
                // wide this returns 410, and in left-to-right it returns -390.
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() + viewGroup.getWidth();
                }
                return view.getTranslationX() - viewGroup.getWidth();
            case 2:
                return view.getTranslationX() + viewGroup.getWidth();
            default:
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() - viewGroup.getWidth();
                }
                return view.getTranslationX() + viewGroup.getWidth();
        }
    }
}
