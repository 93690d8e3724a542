package unnamed;

/** A bookmark result that is shown to the user as the string messageRes. */
public abstract class BookmarkMessage extends ServerEvent {
    public BookmarkMessage(int messageRes) {
        super(messageRes);
    }
}
