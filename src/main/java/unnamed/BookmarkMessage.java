package unnamed;

/** A bookmark result that is shown to the user as the string messageRes. */
public abstract class BookmarkMessage {
    public final int messageRes;

    public BookmarkMessage(int messageRes) {
        this.messageRes = messageRes;
    }
}
