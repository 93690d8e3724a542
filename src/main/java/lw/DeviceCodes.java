package lw;

/** The older screens' fixed service values: the image server's base URL. */
public final class DeviceCodes {
    public static final String BASE_URL = "https://image.media.example";

    private DeviceCodes() {}
}
