/*
 * Passes cipher text, key, IV and the stored Context to a native routine from the tvingdecryptor
 * library, which is loaded once at class initialization.
 */
package net.cj.cjhv.decryptor;

import android.content.Context;

public class TvingDecryptor {

    static
    {
        System.loadLibrary("tvingdecryptor");
    }

    private Context context;

    public TvingDecryptor(Context context)
    {
        this.context = context;
    }

    public String decrypt(String encicphermsg, String key, String iv)
    {
        // Null input returns null without entering native code.
        if(encicphermsg == null) {
            return null;
        }

        String result = nativeDecryptByAes128WithKey(context, encicphermsg, key, iv);

        return result;
    }

    public native String nativeDecryptByAes128WithKey(Context context, String encicphermsg, String key, String iv);
}
