/*
 * Holds one string and a selector so that a call into a Braze SDK helper can wait until invoke
 * runs, as a Kotlin Function0. The selector picks one of thirty static or companion methods, each
 * called with the stored string, and the helper's result is returned unchanged. Kinds 0 to 28 have
 * their own cases, and any other value, including a negative one, falls through to the final
 * JavascriptInterfaceBase call.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.enums.Gender;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.DataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.support.DateTimeUtils;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;

import kotlin.jvm.functions.Function0;

public final class DeferredStringCall implements Function0 {
    /**
     * Chosen at construction and read once on each invoke to pick the helper.
     */
    public final int kind;
    public final String stringValue;

    /**
     * The arguments come string first and kind second, the reverse of the field order, so mixing
     * them up at a call site cannot compile only because the types differ.
     */
    public DeferredStringCall(String stringValue, int kind) {
        this.kind = kind;
        this.stringValue = stringValue;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String it = this.stringValue;
        // The whole dispatch is this switch. Callers pick a target by its number, so a new target
        // needs a new case, and the existing kind numbers must keep their meaning or deferred
        // calls will reach the wrong helper.
        switch (kind) {
            case 0:
                // Each helper decides its own result type, and invoke hands it back as a plain
                // Object without casting or checking it.
                return BrazeUser.h(it);
            case 1:
                return BrazeWebViewActivity$createWebViewClient$1.a(it);
            case 2:
                return BrazeWebViewClient.d(it);
            case 3:
                return ContentCardsDataStoreProvider$Companion.b(it);
            case 4:
                return DataStoreProvider.e(it);
            case 5:
                return DataStoreProvider.b(it);
            case 6:
                return DataStoreProvider.k(it);
            case 7:
                return DateTimeUtils.b(it);
            case 8:
                return DefaultBannerWebViewClientListener.d(it);
            case 9:
                return DefaultBrazeImageLoader.m(it);
            case 10:
                return DefaultBrazeImageLoader.e(it);
            case 11:
                return DefaultBrazeImageLoader.a(it);
            case 12:
                return DefaultBrazeImageLoader.k(it);
            case 13:
                return DefaultBrazeImageLoader.f(it);
            case 14:
                return DefaultBrazeImageLoader.h(it);
            case 15:
                return DefaultBrazeImageLoader.i(it);
            case 16:
                return DefaultBrazeImageLoader.j(it);
            case 17:
                return DefaultBrazeImageLoader.p(it);
            case 18:
                return DefaultInAppMessageWebViewClientListener.d(it);
            case 19:
                return DefaultInAppMessageWebViewClientListener.b(it);
            case 20:
                return DefaultInAppMessageWebViewClientListener.a(it);
            case 21:
                return ((DelayedInitializationAnalyticsBehavior.Companion) null).a(it);
            case 22:
                return FeatureFlagsDataStoreProvider$Companion.f(it);
            case 23:
                return FeatureFlagsDataStoreProvider$Companion.i(it);
            case 24:
                return ((Gender.Companion) null).a(it);
            case 25:
                return ((InAppMessageBaseView.Companion) null).a(it);
            case 26:
                return InAppMessageHtmlBase.p(it);
            case 27:
                return JavascriptInterfaceBase.b(it);
            case 28:
                return JavascriptInterfaceBase.c(it);
            // Every kind outside 0 to 28 arrives here, so an unknown selector calls this helper
            // instead of failing.
            default:
                return JavascriptInterfaceBase.a(it);
        }
    }
}
