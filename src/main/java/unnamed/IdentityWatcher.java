/*
 * Latches changed to true when b receives the very target instance, compared by reference; state
 * is ignored.
 */
package unnamed;

public final class IdentityWatcher implements ActionHost {
    public boolean changed;
    public final MediaSourceFactory target;

    public IdentityWatcher(MediaSourceFactory target) {
        this.target = target;
    }

    @Override
    public final void b(HostState state, Object suggestions) {
        if (suggestions == this.target) {
            changed = true;
        }
    }
}
