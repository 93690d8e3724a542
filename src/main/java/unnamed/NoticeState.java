/*
 * Singleton-style state whose equality ignores the stored value: any two NoticeState objects are
 * equal, hash to one constant and print as "Notice". NOTICE is created once when the class loads.
 */
package unnamed;

public final class NoticeState extends MembershipKeyBase {
    public static final NoticeState NOTICE;


    public NoticeState(int value) {
        super(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof NoticeState)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        return -2017877379;
    }

    @Override
    public final String toString() {
        return "Notice";
    }
    static {
        NOTICE = new NoticeState(1);
    }
}
