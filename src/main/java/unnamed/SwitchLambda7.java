/*
 * Composable lambda that renders one of twenty composables, chosen by a fixed index, and applies
 * each to the captured modifier. The composer comes from the first invoke argument; the second
 * argument does not affect which case runs. Each case passes a flags value built by
 * ComposeUtils2.interleaveBits, usually from 1.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda7 implements Function2 {
    /**
     * Fixed at construction, so one instance always renders the same composable.
     */
    public final int index;
    public final Modifier target;

    @Override
    public final Object invoke(Object param1, Object param2) {
        int index = this.index;

        Modifier target = this.target;
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Indexes 0 to 18 select a case; any other value, including a negative one, falls to the
        // default.
        switch (index) {
            case 0:
                // Indexes 0 and 1 render through ScheduleComposeKt, and 2 and 3 through
                // MatchScheduleUi.
                ScheduleComposeKt.ScheduleContainer(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 1:
                ScheduleComposeKt.LoadingSkeleton(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 2:
                MatchScheduleUi.renderLoadingRow(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 3:
                MatchScheduleUi.renderBroadcastEnded(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 4:
                FlowLifecycleUtils.EmptySearchIcon(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 5:
                // Indexes 5 to 8 all render through ComposeUtils3; only index 7 passes 49 instead
                // of 1 to interleaveBits.
                ComposeUtils3.DrawShortDramaNewLabel(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 6:
                ComposeUtils3.DrawShortDramaSection(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 7:
                ComposeUtils3.DrawDividerGroup(target, composer, ComposeUtils2.interleaveBits(49));
                break;
            case 8:
                ComposeUtils3.DrawShortDramaIcon(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 9:
                // Indexes 9, 10 and 16 also pass values other than 1 to interleaveBits: 1797559, 7
                // and 7.
                ComposeComponents.Preview(target, composer, ComposeUtils2.interleaveBits(1797559));
                break;
            case 10:
                ClipResult.tableTopTitle(target, composer, ComposeUtils2.interleaveBits(7));
                break;
            case 11:
                ClipResult.roundedSurface(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 12:
                // Indexes 12 to 14 render through ComposableSection.
                ComposableSection.Section(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 13:
                ComposableSection.SectionRow(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 14:
                ComposableSection.SectionBlock(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 15:
                ButtonComposables.UnlockButton(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 16:
                // Indexes 16 to 18 render through VoteShortsComponents.
                VoteShortsComponents.ComingSoonMessage(target, composer, ComposeUtils2.interleaveBits(7));
                break;
            case 17:
                VoteShortsComponents.FadingOverlay(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            case 18:
                VoteShortsComponents.ProgressFill(target, composer, ComposeUtils2.interleaveBits(1));
                break;
            default:
                // Reached for index 19 and above, or for any negative index.
                VoteScreenKt.ResponsiveSkeleton(target, composer, ComposeUtils2.interleaveBits(1));
        }
        // Returns Unit whichever case ran, since Function2 requires a value.
        return Unit.INSTANCE;
    }

    public SwitchLambda7(Modifier combinableContext, int i, int index) {
        this.index = index;
        this.target = combinableContext;
    }
}
