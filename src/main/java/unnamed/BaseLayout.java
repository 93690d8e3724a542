/*
 * Layout owner fixed to four identical gateway URLs and shared as the BASE instance. Every
 * BaseLayout counts as equal to every other regardless of its URLs, so hashCode is a constant to
 * stay consistent with that equality.
 */
package unnamed;

public final class BaseLayout extends LayoutOwner {
    public static final BaseLayout BASE = new BaseLayout("https://gw.api.example", "https://gw.api.example",
            "https://gw.api.example", "https://gw.api.example");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 768095678;
    }

    @Override
    public final String toString() {
        return "Base";
    }

    public BaseLayout(String url1, String url2, String url3, String url4) {
        super(url1, url2, url3, url4);
    }
}
