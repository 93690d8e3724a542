/*
 * Supplies a rounded-rectangle outline covering the view's bounds shrunk by half the stroke width
 * on every side, with the given corner radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
        public final float strokeWidth;
        public final float cornerRadius;

        public RoundedOutlineProvider(float strokeWidth, float cornerRadius) {
            this.strokeWidth = strokeWidth;
            this.cornerRadius = cornerRadius;
        }

        @Override
        public final void getOutline(View view, Outline outline) {
            // Half the stroke is truncated to an int: stroke 5 gives 2.5, so 2, and stroke 1 gives
            // 0. A null view counts as 0 by 0, giving a rectangle from inset to -inset; a null
            // outline is left unset.
            int inset = (int)(this.strokeWidth / (float)2);
            if (outline != null) {
                outline.setRoundRect(inset,
                        inset,
                        (view != null ? view.getWidth() : 0) - inset,
                        (view != null ? view.getHeight() : 0) - inset,
                        this.cornerRadius);
            }

        }
    }
