/*
 * Cast listener whose g() callback first makes the owning CastSessionController refresh its
 * status, then tells its statusListener that the status changed.
 */
package unnamed;

import com.google.android.gms.cast.Cast;

public final class CastSessionListener extends Cast.Listener {
    public final CastSessionController owner;

    public CastSessionListener(CastSessionController controller) {
        this.owner = controller;
    }

    @Override
    public final void g() {
        CastSessionController controller = this.owner;
        controller.refreshStatus();
        controller.statusListener.onStatusChanged();
    }
}
