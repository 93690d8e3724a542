/*
 * Mutable record tied to one View: four margins plus start and end offsets, all starting at 0.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutState {
    public final View view;

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public int startOffset;
    public int endOffset;

    public ViewLayoutState(View view) {
        this.view = view;
    }
}
