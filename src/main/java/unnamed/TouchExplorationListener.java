/*
 * Forwards each touch-exploration state change from the accessibility manager to its owner.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback owner;

    public TouchExplorationListener(TouchExplorationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals (Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchExplorationListener)) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener)object).owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        this.owner.onTouchExplorationStateChanged(touchExplorationEnabled);
    }
}
