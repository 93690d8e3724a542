package unnamed;

/**
 * A quick-episode card (ComposeComponents2's cards): a titled holder of its [QuickEpisodeData]; its
 * title is the data's title and its subtitle the data's subtitle.
 */
public final class QuickEpisodeCard implements TitledDataHolder {
    public final QuickEpisodeData data;

    public QuickEpisodeCard(QuickEpisodeData data) {
        this.data = data;
    }

    @Override
    public QuickEpisodeData getData() {
        return data;
    }

    @Override
    public String getTitle() {
        return data.title;
    }

    @Override
    public String getSubtitle() {
        return data.subtitle;
    }
}
