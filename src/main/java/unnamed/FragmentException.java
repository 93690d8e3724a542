/*
 * Base runtime exception that carries a fragment with its message; a null fragment throws
 * NullPointerException.
 */
package unnamed;

public abstract class FragmentException extends RuntimeException {

    public final androidx.fragment.app.Fragment fragmentManager;

    public FragmentException(androidx.fragment.app.Fragment fragmentManager, String message) {
        super(message);
        fragmentManager.getClass();
        this.fragmentManager = fragmentManager;
    }
}
