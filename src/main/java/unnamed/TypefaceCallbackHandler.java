/*
 * A font retrieval callback that serves two kinds of target, chosen by kind. Kind 0 holds a
 * Material Chip. Any other kind holds a TextSizeTracker. For the tracker, a finished or failed
 * retrieval marks it dirty and notifies the callback in its callbackRef when one is still present.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallbackHandler extends FontRetrievalCallback {
    public final int kind;
    public final Object target;

    public TypefaceCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void noOp(int i) {}

    @Override
    public final void applyStatusBarStyle(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                TextSizeTracker tracker = (TextSizeTracker) this.target;
                tracker.dirty = true;
                TypefaceCallback typefaceCallback = (TypefaceCallback) tracker.callbackRef.get();
                if (typefaceCallback != null) {
                    typefaceCallback.onFontApplied();
                }
                break;
        }
    }

    @Override
    public final void applyTypefaceStyle(Typeface typeface, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                ChipState chipState = chip.e;
                chip.setText(chipState.useCustomText ? chipState.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // The tracker is only updated when z is false.
                if (!z) {
                    TextSizeTracker tracker = (TextSizeTracker) obj;
                    tracker.dirty = true;
                    TypefaceCallback typefaceCallback = (TypefaceCallback) tracker.callbackRef.get();
                    if (typefaceCallback != null) {
                        typefaceCallback.onFontApplied();
                    }
                }
                return;
        }
    }
}
