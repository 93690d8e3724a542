package unnamed;

import java.util.List;

/**
 * The libraries and the licenses read from the AboutLibraries metadata.
 */
public final class ValuePair {
    public final List first;
    public final List second;

    public ValuePair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
