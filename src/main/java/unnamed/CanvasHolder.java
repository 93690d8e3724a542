package unnamed;

import android.graphics.Canvas;

/**
 * Static helpers for Canvas access; sharedCanvas is a single instance shared by every caller.
 */
public abstract class CanvasHolder {
    public static final Canvas sharedCanvas = new Canvas();

    /**
     * Throws ClassCastException unless the argument is actually a qm.
     */
    public static final Canvas getCanvas(em1 em) {
        return ((qm) em).a;
    }
}
