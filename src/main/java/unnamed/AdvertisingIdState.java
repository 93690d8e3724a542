package unnamed;

/** Where the advertising id's load stands. */
public enum AdvertisingIdState {
    NOT_LOADED,
    LOADED,
    FAILED
}
