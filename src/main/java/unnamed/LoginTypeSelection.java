/*
 * Program type for the login-type selection step. SELECT_LOGIN_TYPE is keyed "select_login_type",
 * and every instance is equal to every other, shares one fixed hash and prints as "LoginType".
 */
package unnamed;

public final class LoginTypeSelection
extends ProgramType {
    public static final LoginTypeSelection SELECT_LOGIN_TYPE;

    static {
        SELECT_LOGIN_TYPE = new LoginTypeSelection("select_login_type");
    }

    /**
     * Equality ignores the key passed to the constructor, which matches the constant hashCode
     * below.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof LoginTypeSelection;
    }

    @Override
    public final int hashCode() {
        return -547542442;
    }

    @Override
    public final String toString() {
        return "LoginType";
    }

    public LoginTypeSelection(String key) {
        super(key);
    }
}
