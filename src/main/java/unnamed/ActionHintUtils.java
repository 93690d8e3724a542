/*
 * Static helpers that put a zero hint on notification action builders and copy a flag from a
 * node's d config onto an accessibility event.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class ActionHintUtils {
    public static void applyEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static final void applyTextChangeTypes(b2d node, AccessibilityEvent accessibilityEvent) {
        u1d config = node.d;
        if (config.a.d(g2d.M) != null) {
            xf2.h();
            return;
        }
        boolean changed = config.a.d(g2d.I) != null;
        accessibilityEvent.setTextChangeTypes((changed ? 1 : 0) | accessibilityEvent.getTextChangeTypes());
    }

    public static void applyStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
