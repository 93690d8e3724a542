/*
 * A no-argument callback that passes one captured object to a helper chosen by classId and returns
 * that helper's result. The exception is case 3, which returns the captured object itself.
 */
package unnamed;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class StorageProviderInvoker implements Function0 {
    public final int classId;
    public final Object target;

    public StorageProviderInvoker(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object value = this.target;
        switch (i) {
            case 0:
                return BannersDataStoreProvider$Companion.a(value);
            case 1:
                return ContentCardsDataStoreProvider$Companion.a(value);
            case 2:
                return PushMaxDataStoreProvider$Companion.e(value);
            case 3:
                // hands back the captured object as is
                break;
            case 4:
                // Case 4 replaces value with the helper's result and reaches the shared return
                // below, the same outcome as returning it directly.
                value = com.braze.requests.d.a(value);
                break;
            case 5:
                return com.braze.support.d.b(value);
            case 6:
                return com.braze.managers.l0.a(value);
            // Any classId above 6 or below 0 uses this helper.
            default:
                return com.braze.storage.m1.a(value);
        }
        return value;
    }
}
