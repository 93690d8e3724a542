/*
 * Holds a replaceable list of subtitle language entries; each entry is a plain bean whose four
 * strings stay null until their setters run.
 */
package tq;

import java.util.ArrayList;
import java.util.List;

/** The subtitle languages shown by the player's toolbar. */
public class SubtitleLanguages {
    /**
     * Starts as an empty ArrayList. getLanguages hands out this same list, so changes made through
     * it reach the holder, and setLanguages puts the caller's list in its place, null included.
     */
    private List<SubtitleLanguage> languages = new ArrayList<>();

    public List<SubtitleLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(List<SubtitleLanguage> languages) {
        this.languages = languages;
    }

    public static class SubtitleLanguage {
        private String code;
        private String name;
        private String url;
        private String label;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
    }
}
