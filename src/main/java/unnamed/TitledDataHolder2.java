package unnamed;

/**
 * Title and subtitle both come from the data object.
 */
public interface TitledDataHolder2 extends TitledItem {
    ln0 getData();

    @Override
    default String getTitle() {
        return getData().b;
    }

    @Override
    default String getSubtitle() {
        return getData().a;
    }

}
