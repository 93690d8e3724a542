package unnamed;

import java.util.Arrays;

public abstract class HexTable {

    /**
     * Index only with chars below 128. -1 marks anything that is not a digit or a letter.
     */
    public static final byte[] DECODE_TABLE = computeReverseTable();


    // Maps '0'-'9', 'A'-'Z' and 'a'-'z' to the digit values 0-35; every other ASCII code maps to -1.
    private static byte[] computeReverseTable() {
        byte[] reverse = new byte[128];
        Arrays.fill(reverse, (byte) -1);
        for (int i = 0; i < 10; i++) {
            reverse['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            reverse['A' + i] = (byte) (10 + i);
            reverse['a' + i] = (byte) (10 + i);
        }
        return reverse;
    }


}
