/*
 * WatchItemSource value that hands back its constructor arguments, except that the title is read
 * from header.title and the state is read from a Compose MutableState on each call, so getState
 * reflects the current value and subscribes a composition that reads it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class WatchItem implements WatchItemSource {
    public final String id;
    public final boolean enabled;
    public final WatchHeader header;
    public final List items;
    public final BaseMessage image;
    public final MutableState lazyState;
    public final WatchAction action;

    public WatchItem(String id, boolean enabled, WatchHeader header, List items, BaseMessage image, MutableState lazyState, WatchAction action) {
        this.id = id;
        this.enabled = enabled;
        this.header = header;
        this.items = items;
        this.image = image;
        this.lazyState = lazyState;
        this.action = action;
    }

    @Override
    public final String getTitle() {
        return this.header.title;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final BaseMessage getImage() {
        return this.image;
    }

    @Override
    public final WatchAction getAction() {
        return this.action;
    }

    @Override
    public final WatchState getState() {
        // The cast assumes lazyState holds a WatchState or null; any other value throws
        // ClassCastException here.
        return (WatchState) this.lazyState.getValue();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
