/*
 * Passes a fragment and a string straight to FragmentTaggedBase, adding nothing of its own.
 */
package unnamed;

public final class ActivityBoundFactory extends FragmentTaggedBase {
    public ActivityBoundFactory(androidx.fragment.app.q fragment, String str) {
        super(fragment, str);
    }
}
