package unnamed;

/** The list composables' holder; ProviderLambda3 case 11 reads its shared instance to initialise it. */
public final class ListComposables {
    public static final ListComposableScope shared = new ListComposableScope();

    private ListComposables() {
    }
}
