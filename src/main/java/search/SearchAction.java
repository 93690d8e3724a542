package search;

/** A search that a search screen's list asks for. */
public interface SearchAction {
    /** Told to search a keyword picked from one of the screen's keyword lists, at its place in that list. */
    interface Listener {
        void onSearch(String keyword, SearchType type, int position);
    }
}
