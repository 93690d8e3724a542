/*
 * AnalyticsEvent built with EventKeys.DEFAULT_KEY and 8; it keeps a view model and a navigator.
 */
package unnamed;

public final class PosterHolder extends AnalyticsEvent {
    public final EventContent viewModel;
    public final PosterNavigator navigator;

    public PosterHolder(EventContent ugc, PosterNavigator posterSize) {
        super(EventKeys.DEFAULT_KEY, 8);
        this.viewModel = ugc;
        this.navigator = posterSize;
    }
}
