/*
 * Compose modifier node that hands key events to optional listeners, each wrapped in
 * KeyEventWrapper: onKeyEvent calls keyDownListener and the earlier onPreKeyEvent pass calls
 * keyUpListener. A null listener leaves the event unconsumed with false; otherwise the listener's
 * Boolean decides whether it is consumed.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventInterceptor extends androidx.compose.ui.Modifier.Node implements KeyInputHandler
{
    public Function1 keyDownListener;
    public Function1 keyUpListener;

    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        final Function1 keyDownListener = this.keyDownListener;
        if (keyDownListener != null) {
            return (Boolean) keyDownListener.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }

    @Override
    public final boolean onPreKeyEvent(final KeyEvent keyEvent) {
        final Function1 keyUpListener = this.keyUpListener;
        if (keyUpListener != null) {
            return (Boolean) keyUpListener.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }
}
