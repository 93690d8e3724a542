/*
 * A lazily created, process-wide singleton that forwards drawable lookups to a TintResourceManager
 * and builds tint color filters. getInstance and initialize are both synchronized on the class, so
 * only one instance is ever built. initialize also installs a fresh ResourceHooks on the delegate.
 * tintDrawable is static and needs no instance: it mutates the drawable, refreshes a layered
 * drawable's state, and then sets or clears a color filter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

/**
 * Process-wide access to drawables and their tint filters.
 */
public final class DrawableResourceManager {

    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public static DrawableResourceManager instance;
    public TintResourceManager delegate;

    public static synchronized DrawableResourceManager getInstance() {
        // The first call builds the instance; every later call returns that same object.
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter createColorFilter(int color,
                                                                        PorterDuff.Mode tintMode) {
        return TintResourceManager.colorFilter(color, tintMode);
    }

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new DrawableResourceManager();
            instance.delegate = TintResourceManager.get();
            TintResourceManager manager = instance.delegate;
            ResourceHooks theme = new ResourceHooks();
            // The hooks are assigned while holding the manager's own monitor, not only the class
            // lock held by this method.
            synchronized (manager) {
                manager.hooks = theme;
            }
        }
    }

    public static void tintDrawable(Drawable drawable, TintSpec tint,
                                            int[] stateSet) {
        final int[] currentState = drawable.getState();
        // mutate() must return the same object the caller holds. If it returns a different one,
        // tinting that copy would not reach the caller, so the method stops here with only a debug
        // log.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal",
                    "Mutated drawable is not the same instance as the input.");
            return;
        }

        // Setting an empty state and then the saved one forces a stateful layer drawable to
        // re-evaluate the state of each child.
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(currentState);
        }

        // With neither a tint list nor a mode, the filter is removed. A missing mode falls back to
        // DEFAULT_MODE, while a missing list gives a null filter. The color is the list's entry
        // for stateSet, or 0 if no state matches.
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList cs = tint.hasTintList ? (ColorStateList) tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? (PorterDuff.Mode) tint.tintMode : TintResourceManager.DEFAULT_MODE;
            drawable.setColorFilter(cs == null || mode == null ? null
                    : TintResourceManager.colorFilter(
                            cs.getColorForState(stateSet, 0), mode));
        } else {
            drawable.clearColorFilter();
        }
    }

    /**
     * Synchronized on this instance. It relies on initialize having set the delegate, which
     * getInstance guarantees.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return delegate.getDrawable(context, resId);
    }
}
