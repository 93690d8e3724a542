/*
 * Item content for an indexed lazy list, with two item kinds chosen by constructor. Kind 0 reads
 * an integer at the index and draws LoadingDots with the TvingSkeletonScopeImpl held in extra.
 * Kind 1 reads a ScheduleItem and draws a ScheduleEntry with the Function2 held in extra. Both
 * first fold change checks for the scope and the index into the dirty flags, then skip the body
 * when nothing changed.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper3 implements ComposeFunction4 {
    public final int kind;
    public final List items;
    /**
     * Its type depends on kind: a TvingSkeletonScopeImpl for kind 0 and a Function2 for kind 1.
     * invoke casts it to match.
     */
    public final Object extra;
    public final boolean enabled;

    public ComposableLambdaWrapper3(ArrayList arrayList, TvingSkeletonScopeImpl contentArgs, boolean z) {
        kind = 0;
        this.items = arrayList;
        this.extra = contentArgs;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {

        switch (kind) {
            case 0: {
                LazyItemScope $this$itemsIndexed = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer $composer = (Composer) obj3;
                int $dirty = ((Number) obj4).intValue();
                int $dirty2 = $dirty;
                // When the bits under mask 6 are clear, the scope's change state is unknown, so it
                // is compared now: 4 means changed and 2 unchanged. The mask-48 check does the
                // same for the index, with 32 and 16.
                if (($dirty & 6) == 0) {
                    $dirty2 = $dirty | ($composer.changedInstance($this$itemsIndexed) ? 4 : 2);
                }
                if (($dirty & 48) == 0) {
                    $dirty2 |= $composer.changed(i) ? 32 : 16;
                }
                // Only the exact masked value 146 skips. For example, scope unchanged (2), index
                // unchanged (16), bit 128 set and bit 0 clear give 146, so the composer skips to
                // the group end.
                if ($composer.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
                    int currentInfinity = ((Number) this.items.get(i)).intValue();
                    $composer.startReplaceGroup(-968035233);
                    // The dots flag is true only when the number at index i is 0. For example,
                    // items [0, 3] give true for i = 0 and false for i = 1.
                    LoadingDotsComposables.LoadingDots(((TvingSkeletonScopeImpl) this.extra), ((currentInfinity != 0 ? 0 : 1) != 0), this.enabled, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope $this$itemsIndexed = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer $composer = (Composer) obj3;
                int $dirty = ((Number) obj4).intValue();
                int $dirty2 = $dirty;
                if (($dirty & 6) == 0) {
                    $dirty2 = $dirty | ($composer.changedInstance($this$itemsIndexed) ? 4 : 2);
                }
                if (($dirty & 48) == 0) {
                    $dirty2 |= $composer.changed(i) ? 32 : 16;
                }
                if ($composer.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
                    ScheduleItem scheduleItem = (ScheduleItem) this.items.get(i);
                    $composer.startReplaceGroup(-1211442506);
                    Function2 function = (Function2) this.extra;
                    // The entry receives a 1-based number, so index 0 is passed as 1.
                    ScheduleComposeKt.ScheduleEntry(scheduleItem, i + 1, this.enabled, function, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor; items must hold ScheduleItem values, since invoke casts each one it
     * reads.
     */
    public ComposableLambdaWrapper3(List list, boolean z, Function2 function) {
        kind = 1;
        this.items = list;
        this.enabled = z;
        this.extra = function;
    }
}
