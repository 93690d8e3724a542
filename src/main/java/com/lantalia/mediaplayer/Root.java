package com.lantalia.mediaplayer;

import android.os.Build;

import java.io.File;

public class Root {
	
	public static final int NOT_ROOTED=0;
	public static final int REASON_1=1;
	public static final int REASON_2=2;
	public static final int REASON_3=3;
	public static final int REASON_4=4;
	
	private static String LOG_TAG = Root.class.getSimpleName();
		 
	public static final String TAG = "RT";

	/**
	 * Throws on the first check that matches, in this order, and returns normally when none match.
	 * The test-keys check cannot be switched off; the two configuration flags only skip the later
	 * checks.
	 */
	public static void isDeviceRooted() throws SecurityException {
	    Configuration config = Configuration.getInstance();
		boolean suLocationExceptionEnabled = config.getBool("player.disableSuCheck", false);
		boolean superuserApkExceptionEnabled = config.getBool("player.disableSuperuserApkCheck", false);
		
		if (checkTestKeyBuild()) {
			throw new SecurityException("The device is built with test keys.");
		} else if (!superuserApkExceptionEnabled && checkSuperUserApk()) {
			throw new SecurityException("A superuser app is detected. (" + getSuperUserApkPath() + ")");
		} else if (!suLocationExceptionEnabled && checkSuPath()) {
			throw new SecurityException("A su file was found. (" + getSuPath() + ")");
		} else if (!suLocationExceptionEnabled && checkSuBinary()) {
            throw new SecurityException("A su binary was found.");
        }
		// OK, no problem.
	}

	/**
	 * Check whether the build tags contain "test-keys".
	 */
	public static boolean checkTestKeyBuild() {
		String tags = android.os.Build.TAGS;
		return (tags != null && tags.contains("test-keys"));
	}
	
	/**
	 * Check whether the Superuser application exists or not.
	 */
	private static boolean checkSuperUserApk() {
		return getSuperUserApkPath() != null;
	}

	private static String getSuperUserApkPath() {
		String[] paths = {
				"/system/app/Superuser.apk"
		};

		for (String path: paths) {
			if (fileExists(path)) {
				return path;
			}
		}
		
		return null;
	}
	
	/**
	 * Check whether the su binary can be found through the shell.
	 */
	public static boolean checkSuBinary() {
        // Any non-null result, even an empty string, counts as a found binary; only null means not
        // found.
        String ret= (new ExecShell()).executeCommand(ExecShell.SHELL_CMD.check_su_binary);
        if(ret==null){
            return false;
        }
        return true;
    }

    /**
	 * Check whether a file exists in predefined locations or not.
	 */
	private static boolean checkSuPath() {
		return getSuPath() != null;
	}

    private static String getSuPath() {
		String[] paths = {
				"/system/bin/su",
				"/system/xbin/su"
		};

		for (String path: paths) {
			if (fileExists(path)) {
				return path;
			}
		}
		
		return null;
	}
	
	/** @return true only if the file exists. The main reason of wrapping the code is to avoid runtime exceptions **/
	private static boolean fileExists(String path) {
        boolean ret=false;

		try {
            File f=new File(path);
			if(f.exists()){
                if(f.isFile()){
                    ret = true;
                }
            }
		} catch (Exception e) {
		}

		return ret;
	}
}
