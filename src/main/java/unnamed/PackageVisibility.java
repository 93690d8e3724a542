package unnamed;

public final class PackageVisibility extends VisibilityKind {
    public static final PackageVisibility INSTANCE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }

    @Override
    public final Integer compareWith(VisibilityKind other) {
        // A null argument throws NullPointerException here.
        other.getClass();
        if (this == other) {
            return 0;
        }
        PropertyMapBuilder stateCodes = StateCodeMap.STATE_CODES;
        // Returns 0 for itself, 1 against PrivateVisibility or PrivateToThisFlag, and -1 against
        // every other kind.
        if (other == PrivateVisibility.INSTANCE || other == PrivateToThisFlag.INSTANCE) {
            return 1;
        }
        return -1;
    }

    @Override
    public final String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public final VisibilityKind normalize() {
        return ProtectedModifier.INSTANCE;
    }
}
