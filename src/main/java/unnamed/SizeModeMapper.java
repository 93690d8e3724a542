/*
 * Maps a vj3 size mode to wz6. pj3 instances give EXPAND, and every other value, null included,
 * gives WRAP.
 */
package unnamed;

public final class SizeModeMapper {
    public static final SizeModeMapper INSTANCE = new SizeModeMapper();

    public final wz6 mapSizeMode(vj3 sizeMode) {
        return sizeMode instanceof pj3 ? wz6.EXPAND : wz6.WRAP;
    }
}
