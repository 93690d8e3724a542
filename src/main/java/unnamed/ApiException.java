package unnamed;

public abstract class ApiException extends Exception {
    public final String title;
    public final String message;

    public ApiException(String str, String str2) {
        this.title = str;
        this.message = str2;
    }

    /**
     * title is always null. str becomes the message only when bit 2 of i is clear.
     */
    public ApiException(String str, int i) {
        this(null, (i & 2) != 0 ? null : str);
    }
}
