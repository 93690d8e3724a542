/*
 * Provides a shared DEFAULT built from an Animation2 and a BlendModes value, both passed straight
 * to BaseDao.
 */
package unnamed;

public final class SessionKeyHolder extends BaseDao {
    public static final SessionKeyHolder DEFAULT = new SessionKeyHolder(
            new Animation2(true, "SendBird", "Jand", "Session-Key", null),
            new BlendModes(28)
    );

    public SessionKeyHolder(Object first, Object second) {
        super(first, second);
    }
}
