/*
 * Builds lazy-list content. When invoked on a list scope, it registers one interval covering every
 * item of the list, with each item drawn by the given composable content lambda. Kind 0 targets a
 * LazyScope and passes no item keys. Any other kind targets a LazyItemsBuilder2 and supplies keys
 * through a KeyLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemsContent implements Function1 {
    public final int kind;
    public final ItemList3 items;
    public final Function2 content;

    public LazyItemsContent(ItemList3 itemList3, Function2 function2, int i) {
        this.kind = i;
        this.items = itemList3;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function2 function2 = this.content;
        // ItemList3 is used here through the java.util.List interface.
        List list = this.items;
        switch (i) {
            case 0: {
                LazyScope LazyColumn = (LazyScope) obj;
                int size = list.size();
                IndexedFunction1 indexedFunction1 = new IndexedFunction1(4, list);
                ItemLambda itemLambda = new ItemLambda(list, function2, 0);
                // The null key argument leaves items in this branch without explicit keys.
                LazyColumn.addIntervalItem(size, null, indexedFunction1, ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemLambda));
                return Unit.INSTANCE;
            }
            default: {
                LazyItemsBuilder2 items = (LazyItemsBuilder2) obj;
                KeyHolder keyHolder = new KeyHolder(15);
                int size = list.size();
                KeyLambda keyLambda = new KeyLambda(1, keyHolder, list);
                IndexedFunction1 indexedFunction12 = new IndexedFunction1(18, list);
                ItemLambda itemLambda2 = new ItemLambda(list, function2, 1);
                // This has the same shape as kind 0, but adds the key lambda and uses a different
                // composable group key.
                items.addIntervalItem(size, keyLambda, indexedFunction12, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemLambda2));
                return Unit.INSTANCE;
            }
        }
    }
}
