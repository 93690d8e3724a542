/*
 * One shared instance of a size mode, built with a null name and the code 2.
 */
package unnamed;

public final class ContentSizeMode extends SizeModeBase {

    public static final ContentSizeMode INSTANCE = new ContentSizeMode(null, 2);

    public ContentSizeMode(String str, int i) {
        super(str, i);
    }
}
