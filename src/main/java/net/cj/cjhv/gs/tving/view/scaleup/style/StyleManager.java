package net.cj.cjhv.gs.tving.view.scaleup.style;

import java.util.HashSet;
import java.util.Set;

/** The style feeds the user saved (찜), by feed id, as the style screens last learned them. */
public class StyleManager {
    private static final StyleManager instance = new StyleManager();

    private final Set<String> savedIds = new HashSet<>();

    public static StyleManager getInstance() {
        return instance;
    }

    public synchronized void setSaved(boolean saved, String feedId) {
        if (saved) {
            savedIds.add(feedId);
        } else {
            savedIds.remove(feedId);
        }
    }
}
