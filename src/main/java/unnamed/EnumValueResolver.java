/*
 * Maps a string to a ConnectionState2 by scanning values() in declaration order and comparing each
 * getValue$sendbird_release() through StringUtils.isEqual. The first match wins, and a string that
 * matches nothing yields CLOSED.
 */
package unnamed;

public final class EnumValueResolver {

    public static ConnectionState2 resolve(String str) {
        Object obj;
        ConnectionState2[] values = ConnectionState2.values();
        int i = 0;
        int length = values.length;
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = values[i];
            if (StringUtils.isEqual(((ConnectionState2) obj).getValue$sendbird_release(), str)) {
                break;
            }
            i++;
        }
        ConnectionState2 connectionState2 = (ConnectionState2) obj;
        return connectionState2 == null ? ConnectionState2.CLOSED : connectionState2;
    }
}
