/*
 * Restarts one of many composable functions from captured arguments when invoked with a Composer
 * and an Integer, with kind choosing the function. Each constructor fills first, second, flag and
 * value in the parameter order of the functions it serves, so the casts in invoke must match what
 * was stored. For most kinds, value holds the caller's changed flags and is passed on with the low
 * bit set. Kinds 4 and 8 instead pass value as an ordinary argument and supply fixed flags. Every
 * branch except kind 16 returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda7 implements Function2 {
    /**
     * Branch selector for invoke. The typed constructors fix 8, 6 or 4, and the generic
     * constructors take it as their last argument.
     */
    public final int kind;
    /**
     * Boolean forwarded to every target. Its parameter position differs from target to target.
     */
    public final boolean flag;
    /**
     * First captured argument, cast in invoke to the type its kind expects. A mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second captured argument, usually a Modifier, callback or list, cast the same way as first.
     */
    public final Object second;
    /**
     * Changed flags for most kinds, but a plain int argument for kinds 4 and 8.
     */
    public final int value;

    /**
     * Serves kind 8, where i reaches borderedAdItem as an argument rather than as flags.
     */
    public ComposableLambda7(HomeBand adItem2, int i, boolean z, Function1 function1, int i2) {
        this.kind = 8;
        this.first = adItem2;
        this.value = i;
        this.flag = z;
        this.second = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.value;
        switch (this.kind) {
            case 0:
                TitledDataHolder titledDataHolder = (TitledDataHolder) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 into value before updateChangedFlags means the restarted call always
                // gets flags with bit 0 set. Example: a value of 6 is passed on as 7.
                MergedLambdaComposables.showTitled(titledDataHolder, this.flag, function1, composer, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                ComposableLambda content = (ComposableLambda) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Container takes the boolean first and the Modifier second, so flag precedes
                // first in this call.
                ContainerComposables.Container(this.flag, modifier, content, composer2, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                ProgressInfo progressInfo = (ProgressInfo) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProgressContainers.scrollContainer(this.flag, progressInfo, modifier2, composer3, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                DarkPatternPopUp.DarkPatternAgreementInfo darkPatternAgreementInfo = (DarkPatternPopUp.DarkPatternAgreementInfo) this.first;
                Modifier modifier3 = (Modifier) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                DarkPatternAgreementDialog.showProfitAmount(this.flag, darkPatternAgreementInfo, modifier3, composer4, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                LastsWidgetContent lastsWidgetContent = (LastsWidgetContent) this.first;
                kotlin.Result result = (kotlin.Result) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 passes fixed flags built from 1 and uses value as drawContent's third
                // argument instead.
                int updateChangedFlags3 = ComposeUtils2.updateChangedFlags(1);
                lastsWidgetContent.drawContent(this.flag, result, i, composer5, updateChangedFlags3);
                return Unit.INSTANCE;
            case 5:
                ButtonData buttonData = (ButtonData) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonRows.ButtonRow(buttonData, this.flag, function0, composer6, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                TitledLiveDataHolder titledDataHolder2 = (TitledLiveDataHolder) this.first;
                Function1 function12 = (Function1) this.second;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                SharedComposables.detailInfoSection(titledDataHolder2, this.flag, function12, composer7, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                ChipData chipData = (ChipData) this.first;
                Function1 function13 = (Function1) this.second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChipRows.ChipRow(this.flag, chipData, function13, composer8, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 8:
                HomeBand adItem2 = (HomeBand) this.first;
                Function1 function14 = (Function1) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 8 likewise uses fixed flags and forwards value as borderedAdItem's second
                // argument.
                int updateChangedFlags4 = ComposeUtils2.updateChangedFlags(1);
                boolean z = this.flag;
                MergedLambdaComposables.borderedAdItem(adItem2, i, z, function14, composer9, updateChangedFlags4);
                return Unit.INSTANCE;
            case 9:
                LiveVo liveVo = (LiveVo) this.first;
                Modifier modifier4 = (Modifier) this.second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.verifyLive(liveVo, this.flag, modifier4, composer10, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 10:
                LabeledItem labeledItem = (LabeledItem) this.first;
                Function1 function16 = (Function1) this.second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.ToggleRow(labeledItem, this.flag, function16, composer11, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                String str = (String) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // first is passed without a cast, so this branch accepts any object type in that
                // field.
                FilterViews.FilterRow(this.first, str, this.flag, composer12, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 12:
                FilterItem filterItem = (FilterItem) this.first;
                Modifier modifier5 = (Modifier) this.second;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterViews.FilterChip(this.flag, filterItem, modifier5, composer13, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 13:
                FilterOptions filterOptions = (FilterOptions) this.first;
                List list = (List) this.second;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The boolean comes third here, after the options object and the list.
                FilterViews.FilterOptionList(filterOptions, list, this.flag, composer14, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 14:
                ContentItem2 contentItem2 = (ContentItem2) this.first;
                Modifier modifier6 = (Modifier) this.second;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.ProgramItem(contentItem2, this.flag, modifier6, composer15, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 15:
                TvingSkeletonScopeImpl contentArgs = (TvingSkeletonScopeImpl) this.first;
                Modifier modifier7 = (Modifier) this.second;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                LoadingIndicator.LoadingIndicator(contentArgs, this.flag, modifier7, composer16, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 16:
                // Kind 16 always throws IllegalStateException instead of composing anything.
                throw new IllegalStateException("ComposableLambda7 case 16 (Compose foundation: the restart of a text selection handle over its SelectionState) is a library lambda: see ComposableLambda7LibraryCopy.java");
            default:
                // Kinds 17 and above treat first as a title string. listItemTitle takes the flags
                // first and the boolean last, the reverse of most other targets.
                String title = (String) this.first;
                Modifier modifier8 = (Modifier) this.second;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = ComposeUtils2.updateChangedFlags(i | 1);
                SharedComposables.listItemTitle(updateChangedFlags6, composer18, modifier8, title, this.flag);
                return Unit.INSTANCE;
        }
    }

    /**
     * Serves kind 6 with the holder, the boolean and the callback for detailInfoSection.
     */
    public ComposableLambda7(TitledLiveDataHolder titledDataHolder2, boolean z, Function1 function1, int i) {
        this.kind = 6;
        this.first = titledDataHolder2;
        this.flag = z;
        this.second = function1;
        this.value = i;
    }

    /**
     * Serves kind 4. value holds i, which drawContent receives as an argument.
     */
    public ComposableLambda7(LastsWidgetContent lastsWidgetContent, boolean z, kotlin.Result result, int i, int i2) {
        this.kind = 4;
        this.first = lastsWidgetContent;
        this.flag = z;
        this.second = result;
        this.value = i;
    }

    /**
     * Generic constructors for the remaining kinds. The three parameter orderings only decide
     * which field each value lands in, and i2 becomes kind.
     */
    public ComposableLambda7(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.value = i;
    }

    public ComposableLambda7(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.value = i;
    }

    public ComposableLambda7(boolean z, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.value = i;
    }
}
