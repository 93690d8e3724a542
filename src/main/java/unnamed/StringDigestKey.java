/*
 * Feeds a string into a MessageDigest. updateDigest hashes the UTF-8 bytes of svg_string_ followed
 * by the value, so "abc" contributes the bytes of svg_string_abc.
 */
package unnamed;

import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class StringDigestKey implements Charsets2 {
    public final String value;

    public StringDigestKey(String value) {
        this.value = value;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        String value = this.value;
        value.getClass();
        messageDigest.getClass();
        byte[] bytes = "svg_string_".concat(value).getBytes(Charsets.UTF_8);
        bytes.getClass();
        messageDigest.update(bytes);
    }
}
