package unnamed;

/**
 * Titled item whose title and subtitle come from its data's title and code.
 */
public interface TitledDataHolder extends TitledItem {
    @Override
    public default String getSubtitle() {
        return this.getData().getCode();
    }

    @Override
    public default String getTitle() {
        return this.getData().getTitle();
    }

    TitledData getData();
}
