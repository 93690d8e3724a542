/*
 * Wraps a ConcatenatedKey and computes its label once, in the constructor, through describe;
 * getLabel returns that cached string.
 */
package unnamed;

public final class SourceTitleHolder extends ComposeWidgets {

    public final ConcatenatedKey source;

    public final String label;

    public SourceTitleHolder(ConcatenatedKey source) {
        this.source = source;
        this.label = source.describe();
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
