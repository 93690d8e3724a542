package unnamed;

import androidx.fragment.app.Fragment;

/** Base of the helpers tied to one fragment and to the preferences file they keep. */
public abstract class FragmentBoundHelper {
    public final Fragment fragment;
    public final String prefsName;

    public FragmentBoundHelper(Fragment fragment, String prefsName) {
        this.fragment = fragment;
        this.prefsName = prefsName;
    }
}
