/*
 * Glance ImageProvider that holds an Android resource id and reports that id in its toString text.
 */
package unnamed;

public final class AndroidResourceImageProvider implements androidx.glance.ImageProvider {

    public final int resId;

    public AndroidResourceImageProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndToString(new StringBuilder("AndroidResourceImageProvider(resId="), this.resId, ')');
    }
}
