/*
 * Job2 subclass that only passes its EventContent to the superclass constructor.
 */
package unnamed;

public final class PlayerViewHolder extends Job2 {
    public PlayerViewHolder(EventContent eventContent) {
        super(eventContent);
    }
}
