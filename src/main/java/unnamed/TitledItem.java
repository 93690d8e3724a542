package unnamed;

/**
 * An item that has a title and a subtitle.
 */
public interface TitledItem {

    String getTitle();

    String getSubtitle();
}
