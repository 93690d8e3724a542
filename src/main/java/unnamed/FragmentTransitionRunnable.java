/*
 * Runnable that, for kind 0, starts the fragment's postponed enter transition and, for any other
 * kind, calls its start-transition listener with false.
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentTransitionRunnable(androidx.fragment.app.Fragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0 -> this.fragment.startPostponedEnterTransition();
            default -> this.fragment.callStartTransitionListener(false);
        }
    }
}
