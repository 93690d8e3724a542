package unnamed;

import java.util.List;

/**
 * The player panel's model that ColorSpec keeps in its model state: the panel's items and the
 * selected one, null until one is chosen.
 */
public final class PlayerModelData {
    public final List items;
    public final Object selected;

    public PlayerModelData(List items, Object selected) {
        this.items = items;
        this.selected = selected;
    }
}
