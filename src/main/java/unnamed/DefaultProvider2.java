/*
 * A zero-argument supplier whose kind picks a default value: Unit, a new ProviderSlot or
 * ItemHolder5, null, a Boolean, the Float 1.0, a value from a content-card helper, or a failure.
 * Kinds 8 to 24 each pass the name of one composition local to ConfigKeys.missingLocal, and kind
 * 25 reports an unexpected call; none of kinds 8 to 25 returns a value.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider2 implements Function0 {
    /**
     * Fixed at construction; kinds above 28, and negative ones, reach the default branch.
     */
    public final int kind;

    public DefaultProvider2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 5 build a new object on every call, so two reads of such a default
                // never share an instance.
                return new ProviderSlot(2);
            case 3:
                ProvidableCompositionLocal scrollLocal = ScrollDriverProvider.SCROLL_LOCAL;
                return null;
            case 4:
                ProvidableCompositionLocal providableCompositionLocal = ConfigKeys.CONFIG_LOCAL;
                return null;
            case 5:
                return new ItemHolder5();
            case 6:
                ProvidableCompositionLocal providableCompositionLocal2 = ConfigKeys.CONFIG_LOCAL;
                // Kinds 6 and 7 return the shared Boolean constants rather than new objects.
                return Boolean.FALSE;
            case 7:
                ProvidableCompositionLocal providableCompositionLocal3 = ConfigKeys.CONFIG_LOCAL;
                return Boolean.TRUE;
            case 8:
                // If missingLocal returns instead of throwing, throw null raises a
                // NullPointerException, so kinds 8 to 24 can never hand a value to the caller.
                ConfigKeys.missingLocal("LocalAutofillTree");
                throw null;
            case 9:
                ConfigKeys.missingLocal("LocalAutofillManager");
                throw null;
            case 10:
                ConfigKeys.missingLocal("LocalClipboardManager");
                throw null;
            case 11:
                ConfigKeys.missingLocal("LocalClipboard");
                throw null;
            case 12:
                ConfigKeys.missingLocal("LocalGraphicsContext");
                throw null;
            case 13:
                ConfigKeys.missingLocal("LocalDensity");
                throw null;
            case 14:
                ConfigKeys.missingLocal("LocalFocusManager");
                throw null;
            case 15:
                ConfigKeys.missingLocal("LocalFontFamilyResolver");
                throw null;
            case 16:
                ConfigKeys.missingLocal("LocalFontLoader");
                throw null;
            case 17:
                ConfigKeys.missingLocal("LocalHapticFeedback");
                throw null;
            case 18:
                ConfigKeys.missingLocal("LocalInputManager");
                throw null;
            case 19:
                ConfigKeys.missingLocal("LocalLayoutDirection");
                throw null;
            case 20:
                ConfigKeys.missingLocal("LocalProvidableLocaleList");
                throw null;
            case 21:
                ConfigKeys.missingLocal("LocalTextToolbar");
                throw null;
            case 22:
                ConfigKeys.missingLocal("LocalUriHandler");
                throw null;
            case 23:
                ConfigKeys.missingLocal("LocalViewConfiguration");
                throw null;
            case 24:
                ConfigKeys.missingLocal("LocalWindowInfo");
                throw null;
            case 25:
                // The explicit throw after the error call keeps this branch from completing
                // normally even if error returns.
                ReverseCapacityHelper.error("Unexpected call to default provider");
                throw new KotlinNothingValueException(0);
            case 26:
                AdPlayerMapper adSessionMapper = FetchDataUnit.MAPPER;
                return Float.valueOf(1.0f);
            case 27:
                return ContentCardAdapter.b();
            case 28:
                return ContentCardsDataStoreProvider$Companion.g();
            default:
                return ContentCardsDataStoreProvider$Companion.f();
        }
    }
}
