package unnamed;

public final class EpisodeRoute extends ChannelFactory {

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

    // The name is not kept: the media kinds (this and MovieType) are told apart by class alone.
    public EpisodeRoute(String name) {
        super();
    }

    static {
        EpisodeRoute instance = new EpisodeRoute("episode");
        EPISODE = instance;
    }
}
