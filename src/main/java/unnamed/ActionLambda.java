/*
 * Runs one of several small actions as a Kotlin Function1, chosen by kind, using one captured
 * target object and one captured boolean. invoke casts the target and its argument to the types
 * that kind expects. Kinds 0 and 3 are DisposableEffect bodies that return a dispose result, kind
 * 1 fills in semantics for a bottom menu item, kind 2 adds loading-dot items to a lazy list, and
 * kind 4 may finish an activity. Kind 5 and any other kind throw.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import android.app.Activity;

import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity;
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionLambda(Object o, boolean z, int i) {
        kind = i;
        target = o;
        flag = z;
    }
    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
     */
    public ActionLambda(boolean z, Object o, int i) {
        kind = i;
        flag = z;
        target = o;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                ActionHolder holder = (ActionHolder) target;
                androidx.compose.runtime.DisposableEffectScope DisposableEffect = (androidx.compose.runtime.DisposableEffectScope) obj;
                // Both the callback's enabled state and the controller's active state follow flag.
                // The DeferredDismissAction built from the scope and holder is returned as the
                // effect's dispose result.
                holder.callback.setEnabled(flag);
                holder.controller.setActive(flag);
                return new DeferredDismissAction(DisposableEffect, holder, 0);
            }
            case 1: {
                ProvisioningMenu.BottomGnbMenu item = (ProvisioningMenu.BottomGnbMenu) target;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver SemanticsPropertyReceiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                SemanticsPropertyReceiver.getClass();
                // The description comes from the menu item's title, selected mirrors flag, and the
                // role is fixed at 4 for every item.
                SemanticsHelpers.setDescription(SemanticsPropertyReceiver, item.getTitle());
                SemanticsHelpers.setSelected(SemanticsPropertyReceiver, flag);
                SemanticsHelpers.setRole(SemanticsPropertyReceiver, 4);
                return Unit.INSTANCE;
            }
            case 2: {
                TvingSkeletonScopeImpl args = (TvingSkeletonScopeImpl) target;
                androidx.compose.foundation.lazy.LazyListScope LazyVerticalGrid = (androidx.compose.foundation.lazy.LazyListScope) obj;
                LazyVerticalGrid.getClass();
                // There is one lazy item per entry of the shared DOT_INDICES list. The key
                // argument is null, so items keep their default position keys. IndexedListAction
                // fills the contentType slot, and the composable lambda renders each dot with the
                // skeleton scope and flag.
                ArrayList indices = LoadingDotsComposables.DOT_INDICES;
                int size = indices.size();
                IndexedListAction indexedListAction = new IndexedListAction(11, indices);
                ComposableLambdaWrapper3 itemContent = new ComposableLambdaWrapper3(indices, args, flag);
                LazyVerticalGrid.items(size, null, indexedListAction, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState state = (MutableState) target;
                androidx.compose.runtime.DisposableEffectScope DisposableEffect2 = (androidx.compose.runtime.DisposableEffectScope) obj;
                DisposableEffect2.getClass();
                // The event reaches the callback held in the state only when flag is true. In
                // every case the returned disposable does nothing on dispose.
                if (flag) {
                    ((Function1) state.getValue()).invoke(new SendEnterEvent(new VideoSurfaceTarget(LiveTvType.LIVE, 8)));
                }
                return new NoOpDisposable();
            }
            case 4: {
                Activity activity = (MyCustomerQnaWriteActivity) target;
                Object Arguments = obj;
                int defaultArg = MyCustomerQnaWriteActivity.DEFAULT_ARG;
                Arguments.getClass();
                // The argument is only null-checked. The activity is finished only when flag is
                // true.
                if (flag) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 and every kind not listed above throw IllegalStateException instead of
                // running.
                throw new IllegalStateException("ActionLambda case 5 (material3 slider semantics: disabled, state description, setProgress) is a library lambda: see ActionLambdaLibraryCopy.java");
            }
            default: {
                throw new IllegalStateException("ActionLambda default case (compose tooltip popup semantics: live region, onClick, pane title) is a library lambda: see ActionLambdaLibraryCopy.java");
            }
        }
    }
}
