/*
 * Labeled entry keyed by label, optional title and url, with equals and hashCode over all three
 * fields and a toString that shows only label and url.
 */
package unnamed;

import java.util.Objects;

public final class WebRequestKey extends LabeledEntry {

    public final String title;
    public final String url;

    public WebRequestKey(String label, String title, String url) {
        super(label);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebRequestKey.class != obj.getClass()) {
            return false;
        }
        WebRequestKey webRequestKey = (WebRequestKey) obj;
        // Only title may be null here; a null label or url throws NullPointerException.
        return this.label.equals(webRequestKey.label) && Objects.equals(this.title, webRequestKey.title) && this.url.equals(webRequestKey.url);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combine(527, 31, this.label);
        String str = this.title;
        // A null title adds 0, so a null title and a title whose hash is 0 hash alike, although
        // the two keys stay unequal.
        return this.url.hashCode() + ((hash + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.label + ": url=" + this.url;
    }
}
