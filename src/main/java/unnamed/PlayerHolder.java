/*
 * Wraps one EventContent as a PlayerBase subtype, adding no behaviour.
 */
package unnamed;

public final class PlayerHolder extends PlayerBase {
    public final EventContent player;

    public PlayerHolder(EventContent eventContent) {
        this.player = eventContent;
    }
}
