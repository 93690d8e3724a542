/*
 * Route marker for login: all LoginRoute instances are equal, share one fixed hash and print as
 * "Login", whatever string the constructor got.
 */
package unnamed;

public final class LoginRoute extends ProgramType {

    public static final LoginRoute LOGIN = new LoginRoute("login");

    public LoginRoute(String s) {
        super(s);
    }

    @Override
    public final int hashCode() {
        return -721943300;
    }

    @Override
    public final String toString() {
        return "Login";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof LoginRoute;
    }
}
