/*
 * Passes a fragment and a preferences name straight to FragmentBoundHelper and adds nothing else.
 */
package unnamed;

public final class FragmentDialog extends FragmentBoundHelper {

  public FragmentDialog(androidx.fragment.app.Fragment context, String prefsName) {
    super(context, prefsName);
  }
}
