/*
 * Acts as a no-argument factory that builds one Braze storage or trigger-manager object from the
 * settings map, with the builder chosen by index. Indexes 0 to 5 each pick their own builder, and
 * the same settings map is passed to each. The result comes straight from the chosen Braze call.
 */
package unnamed;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class StoreProviderFactory implements Function0 {
    public final int index;
    public final LinkedHashMap settings;

    public StoreProviderFactory(int index, LinkedHashMap settings) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        LinkedHashMap settings = this.settings;
        switch (index) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.d(settings);
            case 1:
                return PushMaxDataStoreProvider$Companion.c(settings);
            case 2:
                return SessionStorageDataStoreProvider$Companion.c(settings);
            case 3:
                return com.braze.triggers.managers.f.a(settings);
            case 4:
                return com.braze.triggers.managers.h.a(settings);
            case 5:
                return com.braze.storage.m1.a(settings);
            // Index 6, or any value outside 0 to 5 including negatives, falls through to this
            // builder.
            default:
                return com.braze.storage.p2.a(settings);
        }
    }
}
