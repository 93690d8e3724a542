/*
 * Builds, once at class load, a shared map from visibility markers to codes: private-to-this and
 * private map to 0, internal and protected to 1, public to 2.
 */
package unnamed;

public abstract class StateCodeMap {
    public static final PropertyMapBuilder stateCodes;

    static {
        PropertyMapBuilder builder = new PropertyMapBuilder();
        builder.put(PrivateToThisFlag.PRIVATE_TO_THIS, 0);
        builder.put(PrivateVisibility.PRIVATE, 0);
        builder.put(InternalVisibility.INTERNAL, 1);
        builder.put(ProtectedModifier.PROTECTED, 1);
        builder.put(PublicVisibility.PUBLIC, 2);
        stateCodes = builder.build();
    }
}
