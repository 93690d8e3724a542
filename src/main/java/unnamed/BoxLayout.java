package unnamed;

/** The same box measure policies as BoxPolicies, under the other name the compiled layouts use. */
public final class BoxLayout extends BoxPolicies {
    private BoxLayout() {
    }
}
