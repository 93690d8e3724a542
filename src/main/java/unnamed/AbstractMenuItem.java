/*
 * Base menu item view that keeps its menu, owner, contexts, inflater, size specs and callback in
 * public fields for subclasses to fill. getId returns the stored id, while contains and accepts
 * report false for every entry, whatever is passed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuItem implements ItemView
{
    public MenuDisplay menu;
    public int id;
    public Context context;
    public Context themedContext;
    public MenuModel owner;
    public int widthSpec;
    public int heightSpec;
    public MenuCallback listener;
    public LayoutInflater inflater;

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final boolean contains(MenuEntry menuEntry) {
        return false;
    }

    @Override
    public final boolean accepts(MenuEntry menuEntry) {
        return false;
    }
}
