// Stand-in for the old android-xmlrpc Base64Coder (not served): Base64 text to bytes and back, through java.util.Base64.
package org.xmlrpc.android;

import java.util.Base64;

public final class Base64Coder {
    private Base64Coder() {}

    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s);
    }

    public static char[] encode(byte[] in) {
        return Base64.getEncoder().encodeToString(in).toCharArray();
    }
}
