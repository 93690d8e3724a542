/*
 * A two-argument composable lambda that draws one of four contents depending on kind. first,
 * second and the two flags hold captured values whose types change with the kind. Kind 0 shows
 * download-sheet content for a summary with a remembered callback, kind 1 an animated callout and
 * kind 2 a title label. Any other kind chooses content from a live-tab container's layout mode.
 * The typed constructors fix kind, and the general one takes kind from its last argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda18 implements Function2 {
    public final int kind;

    public final Object first;

    public final boolean flagA;

    public final boolean flagB;

    public final Object second;

    /**
     * Fixes kind at 2, so case 2 casts first to String and second to Modifier; the trailing int is
     * ignored.
     */
    public ContentLambda18(String title, boolean flagA, boolean flagB, Modifier modifier, int i) {
        this.kind = 2;
        this.first = title;
        this.flagA = flagA;
        this.flagB = flagB;
        this.second = modifier;
    }

    public ContentLambda18(Object obj, boolean z, boolean z2, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.flagA = z;
        this.flagB = z2;
        this.second = obj2;
    }

    /**
     * Fixes kind at 1 and puts the layout mode in first and the modifier in second, the slots that
     * case 1 casts; the trailing int is ignored.
     */
    public ContentLambda18(boolean flagA, LayoutMode layoutMode, boolean flagB, Modifier modifier, int i) {
        this.kind = 1;
        this.flagA = flagA;
        this.first = layoutMode;
        this.flagB = flagB;
        this.second = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                DownloadSummary summary = (DownloadSummary) first;
                DownloadBottomSheetFragment sheet = (DownloadBottomSheetFragment) second;
                Composer e1 = (Composer) composerArg;
                int intValue = (Integer) intArg;
                // The body runs unless the low two bits of the changed flags equal 2, in which
                // case the group is skipped; bit 0 is passed as the second argument.
                if (e1.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean z = sheet.isOnline;
                    String str = sheet.optionalTitle;
                    Long l = sheet.optionalDuration;
                    // The non-short-circuit | makes both changed calls run every time. The
                    // callback is rebuilt and remembered only if sheet or summary changed or
                    // nothing was stored yet, otherwise the same Function1 is reused.
                    boolean h = e1.changed(sheet) | e1.changed(summary);
                    Object f = e1.rememberedValue();
                    if (h || f == ComposerEmpty.INSTANCE) {
                        f = new DispatchingLambda3(0, sheet, summary);
                        e1.updateRememberedValue(f);
                    }
                    ChannelCards.DownloadSheetContent(summary, this.flagA, this.flagB, z, str, l, (Function1) f, e1, 0);
                } else {
                    e1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutMode layoutMode = (LayoutMode) first;
                Modifier ku = (Modifier) second;
                Composer e2 = (Composer) composerArg;
                ((Integer) intArg).getClass();
                // The incoming int is only null-checked; the flags passed on come from
                // updateChangedFlags(1) and not from the caller.
                int intValue_ = ComposeUtils2.updateChangedFlags(1);
                ComposeWidgets.AnimatedCallout(this.flagA, layoutMode, this.flagB, ku, e2, intValue_);
                return Unit.INSTANCE;
            }
            case 2: {
                String str2 = (String) first;
                Modifier ku2 = (Modifier) second;
                Composer e3 = (Composer) composerArg;
                ((Integer) intArg).getClass();
                int intValue__ = ComposeUtils2.updateChangedFlags(1);
                ActionLookup.TitleLabel(str2, this.flagA, this.flagB, ku2, e3, intValue__);
                return Unit.INSTANCE;
            }
            default: {
                LiveTabContainerState liveTabContainerState = (LiveTabContainerState) first;
                LayoutMode layoutMode2 = (LayoutMode) second;
                Composer e4 = (Composer) composerArg;
                int intValue2 = (Integer) intArg;
                if (e4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Ordinals 0 and 1 both show the loading placeholder, each under its own group
                    // key. Ordinal 2 shows the callout with no modifier, and any other ordinal
                    // throws through invalidBranch.
                    int ordinal = liveTabContainerState.layoutMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw MessageBuilderKt.invalidBranch(161923014, e4, false);
                            }
                            // Each branch opens a replace group with a different key, so switching
                            // layout modes replaces the previous branch's content instead of
                            // reusing its slots.
                            e4.startReplaceGroup(161931890);
                            ComposeWidgets.AnimatedCallout(this.flagA, layoutMode2, this.flagB, null, e4, 0);
                            e4.endReplaceGroup();
                        } else {
                            e4.startReplaceGroup(161924799);
                            LoadingDotsComposables.LoadingPlaceholder(0, e4, null, this.flagA, this.flagB);
                            e4.endReplaceGroup();
                        }
                    } else {
                        e4.startReplaceGroup(161940511);
                        LoadingDotsComposables.LoadingPlaceholder(0, e4, null, this.flagA, this.flagB);
                        e4.endReplaceGroup();
                    }
                } else {
                    e4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
