/*
 * Holds one of two callbacks, chosen by kind, that write into two Compose MutableStates. Kind 0
 * handles a Coil image-load success. Any other kind handles a visibility change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableStateUpdater implements Function1 {
    public final int kind;
    public final MutableState visible;
    public final MutableState animatable;

    public DrawableStateUpdater(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.visible = mutableState;
        this.animatable = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState mutableState = this.animatable;
        MutableState mutableState2 = this.visible;
        switch (i) {
            case 0:
                // On success, the first state becomes true. The second gets the result drawable
                // when it is Animatable, and null otherwise.
                coil.compose.AsyncImagePainter.State.Success success = (coil.compose.AsyncImagePainter.State.Success) obj;
                success.getClass();
                mutableState2.setValue(Boolean.TRUE);
                Drawable drawable = success.getResult().getDrawable();
                mutableState.setValue(drawable instanceof Animatable ? (Animatable) drawable : null);
                return Unit.INSTANCE;
            default:
                // Mirrors isVisible into the first state. When hidden, the second state is set to
                // FALSE; when shown, it is left unchanged.
                VisibilityState visibilityState = (VisibilityState) obj;
                visibilityState.getClass();
                mutableState2.setValue(Boolean.valueOf(visibilityState.isVisible()));
                if (!visibilityState.isVisible()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
