package unnamed;

/** Companion of ListChangeType: finds a constant by its value. */
public final class ListChangeTypeCompanion {
    public final ListChangeType from(String value) {
        for (ListChangeType type : ListChangeType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
