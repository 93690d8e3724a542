/*
 * Stores the arguments of one of three composable calls so the call can be made later as a
 * Function2 taking a composer. Each constructor fixes kind and fills the shared fields with that
 * call's values; invoke casts the fields back to the types that constructor took and calls
 * ShowMoreInfo, SearchHistoryDialogs.showDialog or VideoQualityDialogContent.
 */
package unnamed;

import com.ralromex.player_ui.dialog.language.item.VideoQualityItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    /**
     * Passed on with its low bit set, through ComposeUtils2.interleaveBits, as the call's
     * changed-bits argument.
     */
    public final int changedBits;
    /**
     * arg1, arg2 and arg3 hold different types for each kind; invoke casts each to the type the
     * matching constructor accepted.
     */
    public final Object arg1;
    public final Object arg2;
    public final kotlin.Function arg3;
    public final boolean flag;
    public final Function0 onClick;
    public final int defaultBits;
    /**
     * Set only by the constructors: 0 for ShowMoreInfo, 1 for showDialog, 2 for
     * VideoQualityDialogContent, which is also the default branch.
     */
    public final int kind;

    public DialogContentLambda(boolean flag, ClipResult arg1, HintTipsState arg2, Function0 onClick, Function0 arg3, int changedBits, int defaultBits) {
        this.kind = 0;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.onClick = onClick;
        this.arg3 = arg3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DialogContentLambda(Function0 onClick, Function0 arg3, String arg1, String arg2, boolean flag, int changedBits, int defaultBits) {
        this.kind = 1;
        this.onClick = onClick;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DialogContentLambda(VideoQualityItem arg1, List arg2, Function1 arg3, boolean flag, Function0 onClick, int changedBits, int defaultBits) {
        this.kind = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flag = flag;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                ClipResult clip = (ClipResult) this.arg1;
                HintTipsState showHintTips = (HintTipsState) this.arg2;
                Function0 onHintTipsClick = (Function0) this.arg3;
                ComposeContext composer = (ComposeContext) arg1;
                int i1 = ComposeUtils2.interleaveBits(this.changedBits | 1);
                ActivityUtils.ShowMoreInfo(this.flag, clip, showHintTips, this.onClick, onHintTipsClick, composer, i1, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                Function0 title = (Function0) this.arg3;
                String text1 = (String) this.arg1;
                String text2 = (String) this.arg2;
                ComposeContext composer2 = (ComposeContext) arg1;
                int i2 = ComposeUtils2.interleaveBits(this.changedBits | 1);
                SearchHistoryDialogs.showDialog(this.onClick, title, text1, text2, this.flag, composer2, i2, this.defaultBits);
                return Unit.INSTANCE;
            default:
                VideoQualityItem qualityItem = (VideoQualityItem) this.arg1;
                List qualityItems = (List) this.arg2;
                Function1 onSelectVideoQuality = (Function1) this.arg3;
                ComposeContext composer3 = (ComposeContext) arg1;
                int i3 = ComposeUtils2.interleaveBits(this.changedBits | 1);
                PlayerComposables2.VideoQualityDialogContent(qualityItem, qualityItems, onSelectVideoQuality, this.flag, this.onClick, composer3, i3, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
