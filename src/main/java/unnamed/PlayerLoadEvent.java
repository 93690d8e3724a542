/*
 * Singleton event built with the code "00", which is passed to LayoutOwner. Equality depends only
 * on the type.
 */
package unnamed;

public final class PlayerLoadEvent extends LayoutOwner {
    public static final PlayerLoadEvent instance = new PlayerLoadEvent("00");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two PlayerLoadEvent instances compare equal. This agrees with the constant hashCode,
        // so all instances behave as one key in hash collections.
        return obj instanceof PlayerLoadEvent;
    }

    @Override
    public final int hashCode() {
        return 222836148;
    }

    @Override
    public final String toString() {
        return "PlayerLoad";
    }

    public PlayerLoadEvent(String str) {
        super(str);
    }
}
