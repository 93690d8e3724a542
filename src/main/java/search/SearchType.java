package search;

/** The keyword list a searched keyword was picked from. */
public interface SearchType {
    /** The recent searches. */
    enum Recent implements SearchType { KEYWORD }

    /** The recommended keywords. */
    enum Recommend implements SearchType { KEYWORD }
}
