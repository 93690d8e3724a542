/*
 * Base for Binder objects that also implement IInterface themselves.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractBinderStub extends Binder implements android.os.IInterface {
    public static final int DEFAULT_CODE = 0;
}
