/*
 * Pairs an ordered list of underlying properties with a map built from it, and rejects the input
 * when the map and the list differ in size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation extends AbstractPlaceholder2 {
    public final ArrayList underlyingPropertyNames;
    public final Map propertyNamesToTypes;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        this.underlyingPropertyNames = arrayList;
        Map map = EmptyMaps.toMap(arrayList);
        // A size mismatch means entries collapsed onto one key; for example, three properties with
        // one repeated name give a two-entry map and fail.
        if (map.size() != arrayList.size()) {
            EnumValidator.fail("Some properties have the same names");
            throw null;
        } else {
            this.propertyNamesToTypes = map;
        }
    }

    @Override
    public final String toString() {
        // Only the list is printed, even though the label names the name-to-type map.
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingPropertyNames + ")";
    }
}
