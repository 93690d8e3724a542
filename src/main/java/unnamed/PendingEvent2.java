package unnamed;

/**
 * A serializable event type. Its companion is the shared PendingEventCompanion instance.
 */
@Serializable2
public interface PendingEvent2 extends EventItem
{
    public static final PendingEventCompanion Companion = PendingEventCompanion.INSTANCE;
}
