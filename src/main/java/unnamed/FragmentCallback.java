/*
 * Single-method callback that receives a host Fragment in onAttach.
 */
package unnamed;

public interface FragmentCallback {
    void onAttach(androidx.fragment.app.Fragment host);
}
