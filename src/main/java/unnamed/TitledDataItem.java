/*
 * Titled item carrying AdData, whose title and subtitle default to empty strings unless an
 * implementer overrides them.
 */
package unnamed;

public interface TitledDataItem extends TitledItem {
    @Override // unnamed.TitledItem
    default String getSubtitle() {
        return "";
    }

    @Override // unnamed.TitledItem
    default String getTitle() {
        return "";
    }

    AdData getData();
}
