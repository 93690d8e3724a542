package unnamed;

public final class EpisodeRoute extends AbstractMarker {

    public static final EpisodeRoute EPISODE;

    /**
     * Every EpisodeRoute is equal to every other, matching the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof EpisodeRoute)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, so hashCode stays consistent with equals.
        return -1773234183;
    }

    @Override
    public final String toString() {
        return "Episode";
    }

    public EpisodeRoute(String name) {
        super(name);
    }

    static {
        EpisodeRoute instance = new EpisodeRoute("episode");
        EPISODE = instance;
    }
}
