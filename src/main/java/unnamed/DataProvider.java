package unnamed;

/** A source of data. */
public interface DataProvider {
}
