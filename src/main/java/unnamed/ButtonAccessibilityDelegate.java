/*
 * Gives the host's accessibility node Button's class name after the base delegate has filled the
 * node, so services treat the view as a button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate that presents its view as a button to accessibility services.
 */
public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ButtonAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The super call must come first, because the base fills in the view's own class name,
        // which would otherwise replace Button's.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }
}
