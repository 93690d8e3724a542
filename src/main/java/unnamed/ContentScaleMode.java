/*
 * Content scale modes for ProtoEnum, each holding a fixed int value; UNRECOGNIZED holds -1.
 */
package unnamed;

public enum ContentScaleMode implements ProtoEnum {
    UNSPECIFIED_CONTENT_SCALE(0),
    FIT(1),
    CROP(2),
    FILL_BOUNDS(3),
    UNRECOGNIZED(-1);
    
    public final int value;

    private ContentScaleMode(int i) {
        this.value = i;
    }
}
