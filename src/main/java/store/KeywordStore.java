package store;

import java.util.ArrayList;
import java.util.List;

/** The keywords picked from a keyword list, newest first, each once. */
public class KeywordStore {
    private final List<String> keywords = new ArrayList<>();

    public void save(String keyword) {
        keywords.remove(keyword);
        keywords.add(0, keyword);
    }
}
