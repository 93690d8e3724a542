/*
 * Adapts menu clicks either to a reflectively invoked method or to another listener, depending on
 * mode.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAM_TYPES = {MenuItem.class};
    public final int mode;
    /**
     * Holds a Method in mode 0 and a MenuWrapper in mode 1; delegate holds the receiver or the
     * wrapped listener, respectively.
     */
    public Object method;
    public Object delegate;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (mode) {
            case 0:
                boolean handled = false;
                Object target = this.delegate;
                Method method = (Method) this.method;
                try {
                    // A method returning primitive boolean decides whether the click counts as
                    // handled; any other return type counts as handled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = ((Boolean) method.invoke(target, menuItem)).booleanValue();
                    } else {
                        method.invoke(target, menuItem);
                        handled = true;
                    }
                } catch (Exception e) {
                    // Invocation failures go to DiagnosticsManager; if that call returns, the
                    // click is reported as unhandled.
                    DiagnosticsManager.throwRuntimeException(e);
                    handled = false;
                }
                return handled;

            default:
                return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(((MenuWrapper) this.method).wrapItem(menuItem));
        }
    }

    public MenuItemClickAdapter(MenuWrapper menuWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.method = menuWrapper;
        this.delegate = onMenuItemClickListener;
    }

    /**
     * Sets neither method nor delegate, so both must be assigned before a click arrives.
     */
    public MenuItemClickAdapter() {
        this.mode = 0;
    }
}
