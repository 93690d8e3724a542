package unnamed;

import com.ralromex.logger.TvingLog;

/**
 * Base of the fixed content descriptors (genres, advisories such as Horror, Violence, Language):
 * each is a singleton named by its toString.
 */
public abstract class FileLocator {
    /** Writes a debug line of the ad player's web view to the app log. */
    public static void log(String message) {
        TvingLog.d(message);
    }

    /** Navigates the fragment's NavController to a type-safe route (a serializable destination). */
    public static void navigate(androidx.fragment.app.Fragment fragment, Object route) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(route, null, null);
    }

    /** Hands a content code to the fragment it opens, as its "CODE" argument (the detail fragments read it there). */
    public static void setCodeArgument(androidx.fragment.app.Fragment fragment, String code) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("CODE", code);
        fragment.setArguments(arguments);
    }
}
