/*
 * A mutable record of one fragment operation: a command index, the fragment, whether it came from
 * the back stack, minimum and maximum lifecycle states, and four animation resource ids. The
 * animation ids stay 0 unless they are assigned later.
 */
package unnamed;

public final class FragmentLifecycleState {
    public int index;
    public androidx.fragment.app.Fragment fragment;
    public boolean isFromBackStack;
    public androidx.lifecycle.Lifecycle.State minState;
    public androidx.lifecycle.Lifecycle.State maxState;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentLifecycleState() {
    }

    /**
     * Marks the entry as coming from the back stack and pins both lifecycle bounds to RESUMED. The
     * trailing int is not stored.
     */
    public FragmentLifecycleState(int cmd, androidx.fragment.app.Fragment fragment, int i) {
        this.index = cmd;
        this.fragment = fragment;
        this.isFromBackStack = true;
        androidx.lifecycle.Lifecycle.State lifecycleState = androidx.lifecycle.Lifecycle.State.RESUMED;
        this.minState = lifecycleState;
        this.maxState = lifecycleState;
    }

    /**
     * Same as the constructor above, but not from the back stack. Note the argument order here:
     * fragment first, then command.
     */
    public FragmentLifecycleState(androidx.fragment.app.Fragment fragment, int cmd) {
        this.index = cmd;
        this.fragment = fragment;
        this.isFromBackStack = false;
        androidx.lifecycle.Lifecycle.State lifecycleState = androidx.lifecycle.Lifecycle.State.RESUMED;
        this.minState = lifecycleState;
        this.maxState = lifecycleState;
    }

}
