package unnamed;

public final class NodeHolder {
    public final AnnotatedText original;
    public AnnotatedText current;

    /**
     * Both fields start as the same text. Current may later be replaced, while original keeps the
     * initial value.
     */
    public NodeHolder(AnnotatedText synchronizedText) {
        this.original = synchronizedText;
        this.current = synchronizedText;
    }
}
