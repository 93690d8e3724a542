/*
 * Captures every argument of FilterComposables.FilterContent and replays them on invoke, so the
 * same content can be composed again later from one Function2 of composer and change flags. The
 * constructor only stores the values. invoke passes them back in the same order, together with
 * flags it computes itself.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    /**
     * Fields are listed in FilterContent's parameter order, and invoke passes them by position.
     * Adding or reordering a field means editing the constructor and that call together.
     */
    public final NavState navState;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final FetchState fetchState;
    public final ScreenSettings settings;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ContentTypography typography;
    public final ContentShapes shapes;
    public final ContentDimens dimens;
    public final ContentElevations elevations;
    public final ContentColors colors;
    public final ContentIcons icons;
    public final ComposeFunction4 firstSlot;
    public final ComposeFunction4 secondSlot;
    public final ComposeFunction4 thirdSlot;
    public final ComposeFunction4 fourthSlot;
    public final ComposeFunction4 fifthSlot;
    public final ComposeFunction4 sixthSlot;
    public final ActionContent actionContent;
    public final ComposeFunction4 seventhSlot;
    public final String label;

    /**
     * Values are kept exactly as given, with no null checks, so a null reaches FilterContent
     * unchanged.
     */
    public ScreenContentLambda3(
            NavState navState, Modifier modifier, Modifier contentModifier,
            FetchState fetchState, ScreenSettings settings, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, ContentTypography typography, ContentShapes shapes,
            ContentDimens dimens, ContentElevations elevations, ContentColors colors,
            ContentIcons icons, ComposeFunction4 firstSlot, ComposeFunction4 secondSlot,
            ComposeFunction4 thirdSlot, ComposeFunction4 fourthSlot, ComposeFunction4 fifthSlot,
            ComposeFunction4 sixthSlot, ActionContent actionContent, ComposeFunction4 seventhSlot,
            String label, int flags
    ) {
        this.navState = navState;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.fetchState = fetchState;
        this.settings = settings;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.typography = typography;
        this.shapes = shapes;
        this.dimens = dimens;
        this.elevations = elevations;
        this.colors = colors;
        this.icons = icons;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.actionContent = actionContent;
        this.seventhSlot = seventhSlot;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer must be a Composer and the flag an Integer. Any other type throws
        // ClassCastException, and a null flag throws on unboxing.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The flags passed on come from this fixed value through updateChangedFlags, not from the
        // incoming changed argument.
        int changedFlags = ComposeUtils2.updateChangedFlags(113443201);
        // Every captured field is passed through unchanged, and invoke then answers Unit.
        FilterComposables.FilterContent(this.navState, this.modifier, this.contentModifier, this.fetchState, this.settings, this.firstFlag, this.secondFlag, this.thirdFlag, this.typography, this.shapes, this.dimens, this.elevations, this.colors, this.icons, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.actionContent, this.seventhSlot, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
