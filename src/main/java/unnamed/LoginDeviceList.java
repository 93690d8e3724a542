/*
 * Singleton-style key holding value 3. Any two LoginDeviceList objects compare equal, share one
 * fixed hash code and print as "LoginDeviceList".
 */
package unnamed;

public final class LoginDeviceList extends MembershipKeyBase {
    public static final LoginDeviceList instance = new LoginDeviceList(3);

    public LoginDeviceList(int value) {
        super(value);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoginDeviceList);
    }

    @Override
    public final int hashCode() {
        return 2010758338;
    }

    @Override
    public final String toString() {
        return "LoginDeviceList";
    }
}
