package unnamed;

/**
 * Base of the fixed content descriptors (genres, advisories such as Horror, Violence, Language):
 * each is a singleton named by its toString.
 */
public abstract class FileLocator {
    /** Navigates the fragment's NavController to a type-safe route (a serializable destination). */
    public static void navigate(androidx.fragment.app.Fragment fragment, Object route) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(route, null, null);
    }
}
