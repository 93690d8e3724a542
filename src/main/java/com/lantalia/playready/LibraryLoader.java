package com.lantalia.playready;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;


/**
 * Helper class for loading the native libraries.
 */
public class LibraryLoader {

    /** Log tag. */
    public static final String TAG = "AgentLoader";

    /**
     * Run Helper native library.
     * Subsequent calls are ignored.
     * Also if this method throws an exception, subsequent calls will not re-attempt loading of
     * the library.
     * @throws UnsatisfiedLinkError if library failed to load.
     */
    public static void loadLibrary() {
        loadLibrary(null);
    }

    /**
     * Run Helper native library.
     * Subsequent calls are ignored.
     * Also if this method throws an exception, subsequent calls will not re-attempt loading of
     * the library.
     * @param context is required for performing a workaround method if
     * {@code System.loadLibrary} method fails.
     * @throws UnsatisfiedLinkError if library failed to load.
     */
    public static void loadLibrary(Context context) {

        // The status is flipped away from NOT_LOADED before any load attempt, so a throw below
        // leaves FAILED and later calls never retry.
        if ( mLibLoaded == NOT_LOADED ) {

            // Set initial library load status to FAILED.
            mLibLoaded = FAILED;

            // Lollipop and later try a list of library names; earlier releases load one library
            // and may fall back to a path lookup.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {

                String libs[] = {
                    "inimedia_l",
                    "iniaudio_l",
                };

                // The loop stops at the first name that loads, so later entries are alternatives,
                // not additional libraries.
                for ( int i = 0; i < libs.length && mLibLoaded == FAILED; i ++ ) {

                    try {
                        System.loadLibrary( libs[i] );
                        mLibLoaded = LOADED;
                    }

                    catch ( Throwable e ) {
                        Log.i( TAG, e.toString() );
                    }
                }

                if ( mLibLoaded == FAILED )
                    throw new UnsatisfiedLinkError( "Failed to load native library" );
            }

            else {
                try {
                    System.loadLibrary( "prhlpr" );
                }

                // Fall back to loading the library directly from the app-lib directories.
                catch ( UnsatisfiedLinkError e ) {
                    Log.w( TAG, "Failed to load native library. Trying a workaround" );
                    // Throws UnsatisfiedLinkError if this also fails, which skips the LOADED
                    // assignment below and leaves FAILED.
                    loadLibraryWorkaround1( context, "prhlpr");
                }

                mLibLoaded = LOADED;
            }
        }
    }

    /** Library load status code: Library not loaded. */
    public static final int NOT_LOADED = -1;

    /** Library load status code: Library loaded successfully. */
    public static final int LOADED = 1;

    /** Library load status code: Library loading failed. */
    public static final int FAILED = 0;

    /**
     * Retrieve status of library load.
     * @return library load status; one of {@code NOT_LOADED}, {@code FAILED}, {@code LOADED}.
     */
    public static int getStatus() {
        return mLibLoaded;
    }

    /**
     * Throw an exception if the library is not in expected load state. Intended for use by
     * asserts.
     * @throws IllegalStateException if library load status is not
     * {@link #LOADED}.
     */
    public static void checkStatus() throws IllegalStateException {
        // Returns normally only when the status is LOADED.
        if ( mLibLoaded == NOT_LOADED )
            throw new IllegalStateException( "Native library is not loaded" );
        if ( mLibLoaded == FAILED )
            throw new IllegalStateException( "Native library is not available" );
    }

    /** Internal library load status code. */
    static int mLibLoaded = NOT_LOADED;

    /**
     * Workaround method #1.
     * Load native library directly from expected data directories.
     */
    private static void loadLibraryWorkaround1(Context context, String libName) {
        // Without a context the package name is unknown, so no candidate directory can be built.
        if ( context == null ) {
            Log.i( TAG, "no context for loadLibrary workaround 1" );
            throw new UnsatisfiedLinkError( "loadLibrary workaround method 1 failed: no context" );
        }

        // Maps the bare name to the platform file name, for example "prhlpr" becomes
        // "libprhlpr.so" on Android.
        final String libNameMapped = System.mapLibraryName( libName );
        String possibleDataPaths[] = {
                "/data/app-lib/" + context.getPackageName() + "-1",
                "/data/app-lib/" + context.getPackageName() + "-2",
                "/data/app-lib/" + context.getPackageName() + "-3",
        };
        // Try loading from expected data directories.
        for (String dir : possibleDataPaths) {
            File libFile = new File(dir, libNameMapped);
            // Only the first existing candidate is loaded; a load error there propagates instead
            // of trying the next directory.
            if ( libFile.exists() ) {
                System.load( libFile.getAbsolutePath() );
                return;
            }
        }
        throw new UnsatisfiedLinkError("loadLibrary workaround method 1 failed");
    }
}
