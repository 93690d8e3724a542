/*
 * Listener that holds its SwitchCompat only through a WeakReference, so it does not keep the
 * switch alive; both callbacks call onEmojiCompatInitializedForSwitchText on the switch if it is
 * still reachable and otherwise do nothing.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchCompatWeakListener extends Invalidator {
    public final WeakReference switchRef;

    @Override
    public final void onCheckedChanged() {
        SwitchCompat sw = (SwitchCompat) this.switchRef.get();
        if (sw != null) {
            sw.onEmojiCompatInitializedForSwitchText();
        }

    }

    @Override
    public final void onStateChanged() {
        SwitchCompat sw = (SwitchCompat) this.switchRef.get();
        if (sw != null) {
            sw.onEmojiCompatInitializedForSwitchText();
        }

    }

    public SwitchCompatWeakListener(SwitchCompat sw) {
        super();
        this.switchRef = new WeakReference<>(sw);
    }
}
