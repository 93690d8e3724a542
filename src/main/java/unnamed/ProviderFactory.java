/*
 * Zero-argument provider whose id selects what invoke returns. Ids 0 to 25 return the results of
 * calls on the imported in-app message view wrapper and listener classes. Ids 26 to 28 load an
 * implementation class by reflection through ClassLoaderUtils and log when loading fails. Any
 * other id returns the aggregated inventory held by InventoryHolder, or the schema inventory when
 * the aggregated one is null.
 */
package unnamed;

import android.util.Log;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;
import androidx.appfunctions.internal.SchemaAppFunctionInventory;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; ids outside 0 to 28 fall through to the default inventory choice.
     */
    public final int id;

    public ProviderFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        switch (this.id) {
            case 0:
                return DefaultInAppMessageViewLifecycleListener.e();
            case 1:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 2:
                return DefaultInAppMessageViewWrapper.a();
            case 3:
                return DefaultInAppMessageViewWrapper.p();
            case 4:
                return DefaultInAppMessageViewWrapper.t();
            case 5:
                return DefaultInAppMessageViewWrapper.f();
            case 6:
                return DefaultInAppMessageViewWrapper.v();
            case 7:
                return DefaultInAppMessageViewWrapper.c();
            case 8:
                return DefaultInAppMessageViewWrapper.d();
            case 9:
                return DefaultInAppMessageViewWrapper.i();
            case 10:
                return DefaultInAppMessageViewWrapper.j();
            case 11:
                return DefaultInAppMessageViewWrapper.g();
            case 12:
                return DefaultInAppMessageViewWrapper.o();
            case 13:
                return DefaultInAppMessageViewWrapper.u();
            case 14:
                return DefaultInAppMessageViewWrapper.h();
            case 15:
                return DefaultInAppMessageViewWrapper.n();
            case 16:
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();
            case 17:
                return ((DefaultInAppMessageViewWrapper.Companion) null).a();
            case 18:
                return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            case 19:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 20:
                return DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1.a();
            case 21:
                return DefaultInAppMessageWebViewClientListener.f();
            case 22:
                return DefaultInAppMessageWebViewClientListener.h();
            case 23:
                return DefaultInAppMessageWebViewClientListener.e();
            case 24:
                return DefaultInAppMessageWebViewClientListener.i();
            case 25:
                return DefaultInAppMessageWebViewClientListener.c();
            case 26:
                TranslatorSelectorImpl selector;
                try {
                    // The lookup uses an empty prefix and an "Impl" suffix. Any exception falls
                    // back to a directly constructed TranslatorSelectorImpl instead of null.
                    selector = (TranslatorSelectorImpl) ClassLoaderUtils.loadClass(TranslatorSelectorImpl.class, "", "Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find TranslatorSelectorImpl");
                    selector = new TranslatorSelectorImpl();
                }
                return selector;
            case 27:
                try {
                    // The lookup uses "$" and "_Impl". On an exception obj stays null, so case 27
                    // then returns null.
                    obj = (SchemaAppFunctionInventory) ClassLoaderUtils.loadClass(SchemaAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find SchemaAppFunctionInventory implementation");
                }
                return obj;
            case 28:
                try {
                    obj = (AggregatedAppFunctionInventory) ClassLoaderUtils.loadClass(AggregatedAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e2) {
                    // Same pattern as case 27, but this branch also passes the exception to the
                    // log.
                    Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e2);
                }
                return obj;
            default:
                // getValue is read twice: once to test for null and once to return it. If the
                // aggregated value is null, the schema value is returned, which may itself be
                // null.
                return InventoryHolder.aggregatedInventory.getValue() != null ? (AggregatedAppFunctionInventory) InventoryHolder.aggregatedInventory.getValue() : (SchemaAppFunctionInventory) InventoryHolder.schemaInventory.getValue();
        }
    }
}
