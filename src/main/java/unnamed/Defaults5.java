/*
 * Exposes the shared ContentHolder2 instance as a default constant.
 */
package unnamed;

public interface Defaults5 {

    public static final ContentHolder2 DEFAULT = ContentHolder2.INSTANCE;

}
