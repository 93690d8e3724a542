/*
 * Supplies composable bodies as Function2 objects that Compose calls with a Composer and a
 * changed-bits Integer. The type fixed at construction picks one of nine branches, and flag is
 * their only input. Five branches forward flag to another class's Content function. The others
 * draw a score-scene FilterTab, a left or right arrow icon tinted by flag, or one of two texts.
 * Only the four drawing branches read the Integer, to decide whether to skip; the forwarding
 * branches ignore it and pass flags derived from the constant 1.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    // Selects the branch run by invoke().
    public final int type;
    /**
     * Every branch uses this: as the Content argument, as FilterTab's third argument, as the
     * enabled or disabled tint choice, or as the choice between two strings.
     */
    public final boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        cea painter;
        ku8 sizedModifier;
        long color;
        int i2 = this.type;
        hu8 emptyModifier = hu8.a;
        boolean z2 = false;
        boolean z = this.flag;
        switch (i2) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Branches 0, 1, 2 and 6 and the default differ only in the class whose Content
                // they call; each passes the value c47.S(1), the composer and flag.
                t51.Content(c47.S(1), composer2, z);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChannelFactory.Content(c47.S(1), composer3, z);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUtils.Content(c47.S(1), composer4, z);
                return Unit.INSTANCE;
            case 3:
                PlayerMode2 playerMode2 = PlayerMode2.SCORE_SCENE;
                Composer composer5 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed Integer equal 2 only when Compose reports the
                // parameters unchanged, so z2 is false just in that case; for example 0 gives true
                // and forces the body, while 2 leaves shouldExecute to decide from bit 0.
                if ((intValue & 3) != 2) {
                    z2 = true;
                }
                if (composer5.shouldExecute(z2, 1 & intValue)) {
                    String label = yy6.S(net.cj.cjhv.gs.tving.R.string.kbo_score_scene, composer5);
                    n60.FilterTab(label, playerMode2, this.flag, composer5, 48, 0);
                } else {
                    // Skipping must still close the current group so the composer's position stays
                    // in step with the work not done.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    painter = v17.Q(net.cj.cjhv.gs.tving.R.drawable.icon_date_arrow_left, composer6, 0);
                    sizedModifier = tzd.k(emptyModifier, 16.0f);
                    // flag picks the tint: the theme config's enabledColor when true,
                    // disabledColor otherwise; each arm calls f0 with its own constant key and
                    // both arms reach the same endReplaceGroup, a pairing any new arm must keep.
                    if (z) {
                        composer6.f0(1987951952);
                        color = ((ThemeColors) composer6.j(SharedConfig.config)).enabledColor;
                    } else {
                        composer6.f0(1987952880);
                        color = ((ThemeColors) composer6.j(SharedConfig.config)).disabledColor;
                    }
                    composer6.endReplaceGroup();
                    // The icon gets the painter, the modifier from tzd.k with 16.0f, and the
                    // chosen color wrapped in nx0; 440 and 56 are fixed int arguments.
                    t51.j(painter, null, sizedModifier, null, null, 0.0f, new nx0(color, 5), composer6, 440, 56);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    painter = v17.Q(net.cj.cjhv.gs.tving.R.drawable.icon_date_arrow_right, composer7, 0);
                    sizedModifier = tzd.k(emptyModifier, 16.0f);
                    // Same steps as the left-arrow branch, but with the right arrow icon and
                    // different f0 keys; keep the two branches alike when changing either.
                    if (z) {
                        composer7.f0(-543217881);
                        color = ((ThemeColors) composer7.j(SharedConfig.config)).enabledColor;
                    } else {
                        composer7.f0(-543216953);
                        color = ((ThemeColors) composer7.j(SharedConfig.config)).disabledColor;
                    }
                    composer7.endReplaceGroup();
                    t51.j(painter, null, sizedModifier, null, null, 0.0f, new nx0(color, 5), composer7, 440, 56);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                SpacerComposables.Content(c47.S(1), composer8, z);
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z2 = true;
                }
                if (composer9.shouldExecute(z2, intValue4 & 1)) {
                    // flag true selects the opentyletheater string and false the opentyleinitial
                    // one; the text uses the Text12Regular style and the theme's textColor.
                    String text = yy6.S(z ? net.cj.cjhv.gs.tving.R.string.movieplayermovieinfo_opentyletheater : net.cj.cjhv.gs.tving.R.string.movieplayermovieinfo_opentyleinitial, composer9);
                    txe textStyle = ((AppTypography) composer9.j(TypographyLocals.LocalTypography)).Text12Regular;
                    pwe.b(text, null, ((ThemeColors) composer9.j(SharedConfig.config)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer9, 0, 0, 131066);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any type outside 0 to 7 lands here, so an unexpected type still draws
            // CoroutineHelper.Content instead of failing.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                CoroutineHelper.Content(c47.S(1), composer10, z);
                return Unit.INSTANCE;
        }
    }

    /**
     * type picks the branch in invoke; values outside 0 to 7 use the default branch.
     */
    public ComposeScreenLambda(int i, boolean z) {
        this.type = i;
        this.flag = z;
    }

    public ComposeScreenLambda(int i, int i2, boolean z) {
        this.type = i2;
        this.flag = z;
    }

    /**
     * Fixes type to 3, the score-scene FilterTab branch.
     */
    public ComposeScreenLambda(boolean z) {
        this.type = 3;
        PlayerMode2 playerMode2 = PlayerMode2.SCORE_SCENE;
        this.flag = z;
    }
}
