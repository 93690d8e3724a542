package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.os.Build;

/** Tells whether the app runs on an emulator (the older intro refuses to run there). */
public final class EmulatorCheck {
    private EmulatorCheck() {}

    /** True when the build's fingerprint, model, hardware or product is an emulator's. */
    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
