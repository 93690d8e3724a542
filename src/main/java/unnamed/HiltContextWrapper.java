/*
 * Keeps a fragment and the layout inflater built for it until the fragment is destroyed. The
 * constructors register a lifecycle observer that drops every reference on ON_DESTROY.
 * getSystemService builds the inflater lazily, once per lifetime, as a clone of the base inflater
 * bound to this wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Hilt's FragmentContextWrapper: a fragment's context whose inflater is bound to it, let go when the fragment is destroyed. */
public final class HiltContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    /**
     * On ON_DESTROY all three references are cleared. After that getFragment throws, and the next
     * inflater request rebuilds from the base context.
     */
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment = null;
            baseInflater = null;
            inflater = null;
        }
    };

    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(observer);
    }

    /**
     * The wrapper's base is the given inflater's context; the inflater itself is cloned only when
     * first requested.
     */
    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        this(baseInflater.getContext(), fragment);
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        if (fragment == null) throw new NullPointerException("The fragment has already been destroyed.");
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater is replaced; every other service comes from the base context.
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) return getBaseContext().getSystemService(name);
        if (inflater == null) {
            if (baseInflater == null) baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            // Cloning in this wrapper gives inflated views this context, so they can reach the
            // fragment. The clone is cached until destroy.
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
