/*
 * Holds two TitledEntry values and reports the primary entry's title, without using the secondary.
 */
package unnamed;

public final class TitledPair extends FlowLifecycleUtils {

    public final TitledEntry primary;
    public final TitledEntry secondary;

    public TitledPair(TitledEntry primary, TitledEntry secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String getTitle() {
        return this.primary.title;
    }
}
