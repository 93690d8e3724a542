/*
 * Item-rendering lambda shared by three item types chosen by kind: 0 for PastPurchase, 1 for
 * SearchRequest and any other value for ScreenArgs. Every branch follows the same steps: fill in
 * the item's changed bits, decide whether to run, then call ColorUtils.renderItem with the stored
 * scope, layout and content plus an inner composable. The branches differ only in that inner
 * composable, which is an empty lambda for kind 0 and a remembered one for the other two.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeLambda33 implements ActionContent {
    public final int kind;
    public final ValueHolder10 scope;
    public final StateUpdateAction layout;
    public final DispatchTask2 content;

    @Override
    public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
               {
                   PastPurchase item = (PastPurchase) itemArg;
                   Composer composer2 = (Composer) composerArg;
                   int changed2 = (Integer) changedArg;
                   // Records whether the item changed since the last composition.
                   if ((changed2 & 6) == 0) {
                       // The bits under mask 6 are zero when the caller left the comparison to
                       // this body. changed() is used when bit 8 is clear and changedInstance()
                       // otherwise, and the result adds 4 for a changed item or 2 for the same
                       // one.
                       changed2 |= ((changed2 & 8) == 0 ? composer2.changed(item) : composer2.changedInstance(item)) ? 4 : 2;
                   }
                   // Runs unless the bits under mask 0x13 equal 0x12. With incoming 0x10 and an
                   // unchanged item, 0x10|2 = 0x12, so the composer may skip; a changed item gives
                   // 0x14 and the body runs.
                   if (composer2.shouldExecute((changed2 & 0x13) != 18, changed2 & 1)) {
                       ComposableLambda composableLambda = ColorUtils.EMPTY_LAMBDA;
                       // Forwards only the item's bits under mask 14, plus 0x6000, to renderItem.
                       ColorUtils.renderItem(item, this.scope, this.layout, this.content, composableLambda, composer2, 0x6000 | changed2 & 14);
                   } else {
                       composer2.skipToGroupEnd();
                   }
                   return Unit.INSTANCE;
               }
            case 1:
               {
                   SearchRequest item2 = (SearchRequest) itemArg;
                   Composer composer3 = (Composer) composerArg;
                   int changed3 = (Integer) changedArg;
                   if ((changed3 & 6) == 0) {
                       changed3 |= ((changed3 & 8) == 0 ? composer3.changed(item2) : composer3.changedInstance(item2)) ? 4 : 2;
                   }
                   if (composer3.shouldExecute((changed3 & 0x13) != 18, changed3 & 1)) {
                       // Computed before the lambda is built, so the inner lambda captures whether
                       // the item's category is SPORTS.
                       final boolean isSports = item2.category == ContentCategory.SPORTS;
                       // Wraps the UiActionLambda in a composable lambda obtained through the
                       // composer under this fixed key.
                       final ComposableLambda composableLambda2 = ComposeUiUtils.rememberCachedComposableLambda(1052018166, new UiActionLambda(isSports, item2, 0), composer3);
                       SearchRequestCompanion companion = SearchRequest.Companion;
                       ColorUtils.renderItem(item2, this.scope, this.layout, this.content, composableLambda2, composer3, 0x6000 | changed3 & 14);
                   } else {
                       composer3.skipToGroupEnd();
                   }
                   return Unit.INSTANCE;
               }
            default:
               {
                   ScreenArgs item3 = (ScreenArgs) itemArg;
                   Composer composer4 = (Composer) composerArg;
                   int changed4 = (Integer) changedArg;
                   if ((changed4 & 6) == 0) {
                       changed4 |= ((changed4 & 8) == 0 ? composer4.changed(item3) : composer4.changedInstance(item3)) ? 4 : 2;
                   }
                   if (composer4.shouldExecute((changed4 & 0x13) != 18, changed4 & 1)) {
                       // Follows the same steps as kind 1, with an ItemContentLambda built from
                       // the screen arguments.
                       final ComposableLambda composableLambda3 = ComposeUiUtils.rememberCachedComposableLambda(1030358645, new ItemContentLambda(item3, 1), composer4);
                       ColorUtils.renderItem(item3, this.scope, this.layout, this.content, composableLambda3, composer4, 0x6000 | changed4 & 14);
                   } else {
                       composer4.skipToGroupEnd();
                   }
                   return Unit.INSTANCE;
               }
        }
    }

    /**
     * Stores the three render inputs shared by every kind.
     */
    public ComposeLambda33(final ScopeValueHolder scope, final StateUpdateAction layout, final DispatchTask2 content, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.layout = layout;
        this.content = content;
    }
}
