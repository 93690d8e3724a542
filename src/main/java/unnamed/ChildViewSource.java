/*
 * Gives indexed access to child views, plus a check for whether any children exist.
 */
package unnamed;

import android.view.View;

public abstract class ChildViewSource
{
    public abstract View childAt(final int index);
    
    public abstract boolean hasChildren();
}
