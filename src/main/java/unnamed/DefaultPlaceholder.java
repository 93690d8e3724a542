package unnamed;

/**
 * Carries no state or behaviour beyond AbstractItem.
 */
public final class DefaultPlaceholder extends AbstractItem {
}
