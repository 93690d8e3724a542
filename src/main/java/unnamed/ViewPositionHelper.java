/*
 * Builds the matrix that maps a view's local coordinates into its window's coordinates and writes
 * it into a float array. tempLocation is scratch space and must hold at least two ints.
 * localMatrix is overwritten on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewPositionHelper {
    public final void computeViewMatrix(View view, float[] matrix, Matrix localMatrix, int[] tempLocation) {
        localMatrix.reset();
        // The matrix first maps the view into on-screen coordinates.
        view.transformMatrixToGlobal(localMatrix);
        ViewParent parentAny = view.getParent();
        // The loop climbs to the topmost ancestor that is a View. Its screen and window offsets
        // convert screen coordinates to window coordinates.
        while (parentAny instanceof View) {
            View grandparent = (View) parentAny;
            parentAny = grandparent.getParent();
            view = grandparent;
        }
        view.getLocationOnScreen(tempLocation);
        int screenColumn = tempLocation[0];
        int screenRow = tempLocation[1];
        view.getLocationInWindow(tempLocation);
        // Adding window minus screen offsets removes the window's position on screen. For example,
        // a root view at screen (0, 100) and window (0, 0) gets a translation of (0, -100).
        localMatrix.postTranslate(tempLocation[0] - screenColumn, tempLocation[1] - screenRow);
        DataBinderMapperBase.fillArray(localMatrix, matrix);
    }

    public static final ViewPositionHelper instance = new ViewPositionHelper();
}
