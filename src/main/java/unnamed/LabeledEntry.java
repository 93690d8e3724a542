package unnamed;

/** An entry named by label. */
public abstract class LabeledEntry {
    public final String label;

    public LabeledEntry(String label) {
        this.label = label;
    }
}
