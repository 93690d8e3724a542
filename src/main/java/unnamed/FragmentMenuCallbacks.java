/*
 * Wraps another MenuProvider and passes all four of its callbacks on to it unchanged, returning
 * the owner's answer for item selection.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/** A menu provider that hands every menu call to its owner. */
public final class FragmentMenuCallbacks implements MenuProvider {
    public final MenuProvider owner;

    public FragmentMenuCallbacks(MenuProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        this.owner.onCreateMenu(menu, menuInflater);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return this.owner.onMenuItemSelected(menuItem);
    }

    /**
     * MenuProvider gives onPrepareMenu and onMenuClosed default bodies; overriding them makes
     * these calls reach the owner too.
     */
    @Override
    public void onPrepareMenu(Menu menu) {
        this.owner.onPrepareMenu(menu);
    }

    @Override
    public void onMenuClosed(Menu menu) {
        this.owner.onMenuClosed(menu);
    }
}
