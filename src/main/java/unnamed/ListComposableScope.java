package unnamed;

/** The single instance that ListComposables holds; reading it initialises the list composables' holder. */
public final class ListComposableScope {
}
