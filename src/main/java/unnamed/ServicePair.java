/*
 * Immutable pair of one PrimaryService and one SecondaryService, fixed at construction.
 */
package unnamed;

public final class ServicePair {
    public final PrimaryService first;
    public final SecondaryService second;

    public ServicePair(PrimaryService first, SecondaryService second) {
        this.first = first;
        this.second = second;
    }
}
