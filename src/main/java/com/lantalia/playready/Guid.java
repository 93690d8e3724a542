/*
 * Holds a 16-byte GUID and converts between its 36-character dashed text and a byte order in which
 * the first three fields are little-endian. The text constructor parses through parseStringForm.
 * Both constructors cache the text form from makeStringForm, so toString does no work. The field
 * getters return copied slices of the stored bytes. isGuid reuses the parser as a validator, and
 * the test methods log both forms of a given input.
 */
package com.lantalia.playready;

import android.util.Log;

public class Guid {
    private static final String TAG = "Guid";

    private final byte[] mData;
    private final String mStrData;

    public Guid(String guid) throws IllegalArgumentException {
        if (guid == null) throw new NullPointerException("guid is null");

        mData = parseStringForm(guid);
        mStrData = makeStringForm(mData);
    }

    public Guid(byte[] guid) throws IllegalArgumentException {
        if (guid == null) throw new NullPointerException("guid is null");

        mData = guid;
        mStrData = makeStringForm(mData);
    }

    public static boolean isGuid(String guid) {
        boolean b = false;
        // Any exception makes this return false, including a NullPointerException from null input
        // and errors while decoding hex.
        try {
            parseStringForm(guid);
            b = true;
        } catch (Exception e) {}
        return b;
    }

    /**
     * Returns a copy, so callers cannot change this GUID's bytes through it.
     */
    public byte[] toByteArray() {
        byte[] ret = new byte[mData.length];
        System.arraycopy(mData, 0, ret, 0, ret.length);
        return ret;
    }

    @Override
    public String toString() {
        return mStrData;
    }

    private static byte[] parseStringForm(String s) throws IllegalArgumentException {
        // The length and the four dash positions are checked before splitting. Splitting on '-'
        // then always yields the 8-4-4-4-12 groups.
        if (s.length() != 36) throw new IllegalArgumentException("invalid GUID string length");
        if (s.charAt(8) != '-' || s.charAt(13) != '-' || s.charAt(18) != '-' || s.charAt(23) != '-')
            throw new IllegalArgumentException("invalid GUID format");
        String[] parts = s.split("-");
        if (parts == null || parts.length != 5) throw new IllegalArgumentException("invalid GUID format");

        // For "00112233-4455-6677-8899-aabbccddeeff" the bytes become 33 22 11 00 55 44 77 66 88
        // 99 aa bb cc dd ee ff. The last two groups keep their order.
        byte[] ret = new byte[16];
        Tools.hexToBytes(parts[0], ret, 0, 4);
        Tools.reverseByteArray(ret, 0, 4); // first field: big endian four bytes to little endian
        Tools.hexToBytes(parts[1], ret, 4, 2);
        Tools.reverseByteArray(ret, 4, 2); // second field: big endian two bytes to little endian
        Tools.hexToBytes(parts[2], ret, 6, 2);
        Tools.reverseByteArray(ret, 6, 2); // third field: big endian two bytes to little endian
        Tools.hexToBytes(parts[3], ret, 8, 2);
        Tools.hexToBytes(parts[4], ret, 10, 6);

        return ret;
    }

    private static String makeStringForm(byte[] data) {
        // Works on a clone so the reversals leave mData unchanged.
        byte[] d = Tools.cloneByteArray(data);

        Tools.reverseByteArray(d, 0, 4); // first field: little endian four bytes to big endian
        Tools.reverseByteArray(d, 4, 2); // second field: little endian two bytes to big endian
        Tools.reverseByteArray(d, 6, 2); // third field: little endian two bytes to big endian
        StringBuffer sb = new StringBuffer(Tools.bytesToHexString(d));
        // Each insert shifts the later text, so positions 8, 13, 18 and 23 already count the
        // dashes before them. This turns 32 hex digits into the 36-character form.
        sb.insert(8, '-');
        sb.insert(13, '-');
        sb.insert(18, '-');
        sb.insert(23, '-');
        return sb.toString();
    }

    private byte[] getPartOfData(int pos, int size) {
        byte[] ret = new byte[size];
        System.arraycopy(mData, pos, ret, 0, size);
        return ret;
    }

    public byte[] getTimeLowField() {
        return getPartOfData(0, 4);
    }
    public byte[] getTimeMidField() {
        return getPartOfData(4, 2);
    }
    public byte[] getVersionAndTimeHighField() {
        return getPartOfData(6, 2);
    }
    public byte[] getVariantAndClockField() {
        return getPartOfData(8, 2);
    }
    public byte[] getNodeField() {
        return getPartOfData(10, 6);
    }
    /**
     * Both halves are raw slices in stored order. With the example above, the high block is 33 22
     * 11 00 55 44 77 66.
     */
    public byte[] getHighBlock() {
        return getPartOfData(0, 8);
    }
    public byte[] getLowBlock() {
        return getPartOfData(8, 8);
    }
    

    public static void test(String stringRepresentation) {
        Log.i(TAG, " original string:  " + stringRepresentation);
        Guid guid;

        guid = new Guid(stringRepresentation);
        testInternal(guid);
    }

    public static void test(byte[] byteArrayRepresentation) {
        Log.i(TAG, " original byte array:  " + Tools.bytesToHexString(byteArrayRepresentation));
        Guid guid;

        guid = new Guid(byteArrayRepresentation);
        testInternal(guid);
    }
    
    private static void testInternal(Guid guid) {
        Log.i(TAG, "GUID: string representation: " + guid.toString());
        Log.i(TAG, "GUID: byte array representation: " + Tools.bytesToHexString(guid.toByteArray()));
    }
}
