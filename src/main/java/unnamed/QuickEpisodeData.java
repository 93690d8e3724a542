package unnamed;

/**
 * What a quick-episode card shows (ComposeComponents2's title header, image card and episode action
 * card, BannerLambda's text rows): its title and subtitle, the description, the image, the episode's
 * frequency and running time in minutes, its label, the adult flag with the rating label, and the
 * content its overlay draws. The card's readers take the fields directly.
 */
public final class QuickEpisodeData implements TitledData {
    public final String code;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final Integer frequency;
    public final Integer durationMinutes;
    public final String label;
    public final boolean isAdult;
    public final String ratingLabel;
    public final Object content;

    public QuickEpisodeData(String code, String title, String subtitle, String description, String imageUrl, Integer frequency,
            Integer durationMinutes, String label, boolean isAdult, String ratingLabel, Object content) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.frequency = frequency;
        this.durationMinutes = durationMinutes;
        this.label = label;
        this.isAdult = isAdult;
        this.ratingLabel = ratingLabel;
        this.content = content;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
