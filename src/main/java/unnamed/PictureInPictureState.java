package unnamed;

/** Bound by ProviderFactory3 (case 115): holds what the binding passes in. */
public final class PictureInPictureState {

    public PictureInPictureState() {
    }
}
