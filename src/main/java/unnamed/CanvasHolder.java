/*
 * Keeps one shared android Canvas created when the class loads, and unwraps a Compose canvas to
 * its native Android Canvas.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

public abstract class CanvasHolder {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(androidx.compose.ui.graphics.Canvas em) {
        return AndroidCanvas_androidKt.getNativeCanvas(em);
    }
}
