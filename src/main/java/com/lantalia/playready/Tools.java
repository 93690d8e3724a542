package com.lantalia.playready;

/** Byte and hex helpers for the PlayReady GUID and id handling. */
final class Tools {
    private Tools() { }

    /** Parses count bytes of hex digits from hex into dest at offset. */
    static void hexToBytes(String hex, byte[] dest, int offset, int count) {
        if (hex.length() != count * 2) throw new IllegalArgumentException("invalid hex length: " + hex);
        for (int i = 0; i < count; i++) {
            dest[offset + i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
    }

    static void reverseByteArray(byte[] data, int offset, int count) {
        for (int i = offset, j = offset + count - 1; i < j; i++, j--) {
            byte t = data[i];
            data[i] = data[j];
            data[j] = t;
        }
    }

    static byte[] cloneByteArray(byte[] data) {
        return data == null ? null : data.clone();
    }

    static String bytesToHexString(byte[] data) {
        return Utils.Base16.encode(data);
    }
}
