package converter;

/** Turns a keyword as a list shows it into the keyword that is kept: without the spaces around it. */
public class KeywordConverter {
    public String convert(String keyword) {
        return keyword == null ? "" : keyword.trim();
    }
}
