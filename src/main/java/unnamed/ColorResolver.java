/*
 * Singleton that turns a color resource id into its packed ARGB int through the given Context's
 * color lookup.
 */
package unnamed;

import android.content.Context;

public final class ColorResolver {

    public static final ColorResolver INSTANCE = new ColorResolver();

    public final int getColor(Context context, int resId) {
        return context.getColor(resId);
    }
}
