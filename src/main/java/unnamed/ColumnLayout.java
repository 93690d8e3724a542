package unnamed;

/** The same column measure policies as ColumnPolicies, under the other name the compiled layouts use. */
public final class ColumnLayout extends ColumnPolicies {
    private ColumnLayout() {
    }
}
