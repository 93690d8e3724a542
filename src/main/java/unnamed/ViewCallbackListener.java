/*
 * Reacts to view changes for one of two callbacks chosen by kind. Kind 0 cancels a SheetDialog
 * only when the reported value is 5 and ignores others; any other kind forwards the value to the
 * drag handle. Binding does nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class ViewCallbackListener extends ViewCallback {
    public final int kind;
    public final KeyEvent.Callback callback;

    public ViewCallbackListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onViewBound(View bottomSheet) {
    }

    @Override
    public final void onViewChanged(View view, int i) {
        switch (this.kind) {
            case 0:
                if (i == 5) {
                    ((SheetDialog) this.callback).cancel();
                    return;
                }
                return;
            default:
                ((BottomSheetDragHandleView) this.callback).d(i);
                return;
        }
    }
}
