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

    /** The server's message: the title it gave (TvQrLoginViewModel logs it). */
    public final String getServerMessage() {
        return this.title;
    }

    /** The detail the server gave with it. */
    public final String getDetailMessage() {
        return this.message;
    }
}
