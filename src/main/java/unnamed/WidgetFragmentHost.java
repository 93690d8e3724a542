/*
 * Fragment-scoped exception that passes its fragment and message unchanged to its superclass.
 */
package unnamed;

public final class WidgetFragmentHost extends FragmentException {
    public WidgetFragmentHost(androidx.fragment.app.Fragment fragment, String message) {
        super(fragment, message);
    }
}
