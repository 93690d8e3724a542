/*
 * A static facade for view animation calls: on first use it picks an AnimatorImpl by SDK level,
 * with API 29 and up getting AnimatorImplApi29, and each static method then hands its arguments to
 * that object. It also builds two PropertyCompat constants, one typed Float and one Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class AnimatorHelper {
    /**
     * Public and not final, so it can be replaced after class initialisation; the static methods
     * read it again on every call.
     */
    public static AnimatorImpl impl;

    public static final PropertyCompat CLIP_BOUNDS;

    public static final PropertyCompat TRANSLATION_ALPHA;

    static {
        if(0x0000001D /*29*/ <= Build.VERSION.SDK_INT) {
            impl = new AnimatorImplApi29();
        } else {
            impl = new AnimatorImpl();
        }

        Class alphaType = Float.class;

        TRANSLATION_ALPHA = new PropertyCompat(alphaType, "translationAlpha", 18);

        CLIP_BOUNDS = new PropertyCompat(Rect.class, "clipBounds", 19);
    }

    public AnimatorHelper() {
        super();
    }

    public static void setBounds(View view, int x, int y, int w, int h) {
        impl.setBounds(view, x, y, w, h);
    }

    public static void setTranslationAlpha(View view, float alpha) {
        impl.setTranslationAlpha(view, alpha);
    }

    /**
     * Takes an int, unlike setTranslationAlpha's float, and passes it on unchanged.
     */
    public static void setTransitionAlpha(View view, int translationAlpha) {
        impl.setTransitionAlpha(view, translationAlpha);
    }
}
