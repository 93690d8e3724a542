/*
 * Abstract AnalyticsEvent base that fixes the DEFAULT category and the value 8.
 */
package unnamed;

public abstract class DefaultBaseAdapter extends AnalyticsEvent {
    public DefaultBaseAdapter() {
        super(AnalyticsCategory.DEFAULT, 8);
    }
}
