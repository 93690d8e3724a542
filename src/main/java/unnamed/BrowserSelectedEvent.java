/*
 * Screen event saying a browser was picked. It carries one non-null BrowserType and is compared
 * and hashed by that value alone.
 */
package unnamed;

public final class BrowserSelectedEvent implements ScreenEvent {
    public final BrowserType browser;

    public BrowserSelectedEvent(BrowserType browser) {
        // getClass throws NullPointerException for a null browser, so the field is never null.
        browser.getClass();
        this.browser = browser;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserSelectedEvent)) {
            return false;
        }
        BrowserSelectedEvent browserSelectedEvent = (BrowserSelectedEvent) obj;
        // Compared with ==, so two events are equal only when they hold the same BrowserType
        // instance.
        return this.browser == browserSelectedEvent.browser;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.browser.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnBrowserSelected(browser=" + this.browser + ")";
    }
}
