/*
 * An edge effect that records the display density at construction and sets its tracked distance
 * back to zero on each pull, release and absorb before the platform effect handles the event.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class StretchEdgeEffect extends EdgeEffect {
    public float currentDistance;
    public final float density;

    public StretchEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1.0f leaves the density unchanged; it is read once, so later
        // configuration changes are not seen.
        this.density = DensityProvider.of(context).density * 1.0f;
    }

    @Override 
    public final void onAbsorb(int velocity) {
        this.currentDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override 
    public final void onPull(float deltaDistance, float displacement) {
        this.currentDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override 
    public final void onRelease() {
        this.currentDistance = 0.0f;
        super.onRelease();
    }

    @Override 
    public final void onPull(float deltaDistance) {
        this.currentDistance = 0.0f;
        super.onPull(deltaDistance);
    }
}
