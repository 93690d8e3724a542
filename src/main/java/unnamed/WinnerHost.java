package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment that hosts the event winners list: its rows' answer web views read the session's
 * stored values and tokens through [logHelper], and open outside documents through the fragment.
 */
public abstract class WinnerHost extends Fragment {
    public LogHelper logHelper;
}
