/*
 * Holds one shared configuration, built from a false flag and four fixed strings together with the
 * DEFAULT defaults, and passes both to BaseDao.
 */
package unnamed;

public final class SendbirdDeskConfig extends BaseDao
{
    public static final SendbirdDeskConfig DESK;

    static {
        DESK = new SendbirdDeskConfig(new Animation2(false, "SendBirdDesk", "Dand", "sendbirdJwtDeskToken", "sendbirdUserId"), AnimationUtils2.DEFAULT);
    }
    
    public SendbirdDeskConfig(final Object config, final Object defaults) {
        super(config, defaults);
    }
}
