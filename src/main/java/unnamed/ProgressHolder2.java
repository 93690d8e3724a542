/*
 * Groups a track state, a track selection, a velocity holder, and an observable progress state
 * created from the starting value. The two-argument constructor starts progress at 0 and uses a
 * velocity holder built from VelocityDefaults.initial.
 */
package unnamed;

public final class ProgressHolder2 {
    public final TrackState primary;
    public final ProgressState progress;
    public final TrackSelection secondary;
    public final VelocityHolder velocity;

    public ProgressHolder2(TrackState trackState, TrackSelection trackSelection, float initialProgress, VelocityHolder velocityHolder) {
        this.primary = trackState;
        this.secondary = trackSelection;
        this.progress = androidx.compose.runtime.d.f(initialProgress);
        this.velocity = velocityHolder;
    }

    public ProgressHolder2(TrackState trackState, TrackSelection trackSelection) {
        this(trackState, trackSelection, 0.0f, new VelocityHolder(VelocityDefaults.initial));
    }
}
