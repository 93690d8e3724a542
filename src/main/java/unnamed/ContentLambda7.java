/*
 * Renders a text string in one of three styles as a seven-argument composable lambda, with shared
 * instances for modes 0, 1 and 2. Each invoke takes the text, colors, shapes, typography, a
 * composer and change flags as the second through seventh arguments and ignores the first. Every
 * mode computes change bits the same way, then either calls TextComponents.styledText with the
 * shapes' textColor or skips the group. Modes differ only in style and one integer: mode 0 uses
 * accentStyle with 3, mode 1 uses the colors' overrideStyle or else defaultStyle with 1, and any
 * other mode uses secondaryStyle with 1.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda7 implements SevenArgFunction {
    public static final ContentLambda7 ZERO = new ContentLambda7(0);
    public static final ContentLambda7 ONE = new ContentLambda7(1);
    public static final ContentLambda7 TWO = new ContentLambda7(2);
    /**
     * Any mode other than 0 or 1 behaves like TWO, since the switch falls to its default branch.
     */
    public final int mode;
    public ContentLambda7(int i) {
        this.mode = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        switch (this.mode) {
            case 0:
                String str = (String) obj2;
                ContentColors contentColors = (ContentColors) obj3;
                ContentShapes contentShapes = (ContentShapes) obj4;
                ContentTypography contentTypographies = (ContentTypography) obj5;
                ComposeContext composer = (ComposeContext) obj6;
                int i = ((Number) obj7).intValue();
                // Typography is null-checked first, so a null typography throws before any
                // composer call.
                contentTypographies.getClass();
                // Each parameter owns a slot of bits in the flags; if its slot is empty, the
                // composer is asked whether the value changed, and the higher bit is set for
                // changed and the lower for unchanged. The text's slot is masked by 48 and gets 32
                // or 16, colors 384 with 256 or 128, shapes 3072 with 2048 or 1024, typography
                // 24576 with 16384 or 8192.
                if ((i & 48) == 0) {
                    i = (composer.changed(str) ? 32 : 16) | i;
                }
                if ((384 & i) == 0) {
                    i |= composer.changed(contentColors) ? 256 : 128;
                }
                if ((i & 3072) == 0) {
                    i |= composer.changed(contentShapes) ? 2048 : 1024;
                }
                if ((i & 24576) == 0) {
                    i |= composer.changed(contentTypographies) ? 16384 : 8192;
                }
                // 74897 is 1+16+128+1024+8192+65536. The second argument is false only when the
                // masked flags equal 74896 exactly: all four unchanged bits and 65536 set, with
                // bit 0 clear. A parameter reported as changed sets its higher bit rather than the
                // lower one, so the match fails and the text is drawn.
                if (composer.shouldExecute(i & 1, (i & 74897) != 74896)) {
                    TextStyling textStyling = contentTypographies.accentStyle;
                    // i >> 3 & 14 shifts the text's change bits down three places and keeps the
                    // bits masked by 14, e.g. 32 becomes 4, before styledText receives them.
                    TextComponents.styledText(str, null, contentShapes.textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, textStyling, composer, i >> 3 & 14, 0, 110586);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj2;
                ContentColors contentColors2 = (ContentColors) obj3;
                ContentShapes contentShapes2 = (ContentShapes) obj4;
                ContentTypography contentTypographies2 = (ContentTypography) obj5;
                ComposeContext composer2 = (ComposeContext) obj6;
                int i2 = ((Number) obj7).intValue();
                contentTypographies2.getClass();
                if ((i2 & 48) == 0) {
                    i2 = (composer2.changed(str2) ? 32 : 16) | i2;
                }
                if ((384 & i2) == 0) {
                    i2 |= composer2.changed(contentColors2) ? 256 : 128;
                }
                if ((i2 & 3072) == 0) {
                    i2 |= composer2.changed(contentShapes2) ? 2048 : 1024;
                }
                if ((i2 & 24576) == 0) {
                    i2 |= composer2.changed(contentTypographies2) ? 16384 : 8192;
                }
                if (composer2.shouldExecute(i2 & 1, (i2 & 74897) != 74896)) {
                    TextStyling textStyling2 = contentColors2.overrideStyle;
                    // A null override style falls back to the typography's default style.
                    if (textStyling2 == null) {
                        textStyling2 = contentTypographies2.defaultStyle;
                    }
                    TextComponents.styledText(str2, null, contentShapes2.textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyling2, composer2, i2 >> 3 & 14, 0, 110586);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj2;
                ContentColors contentColors3 = (ContentColors) obj3;
                ContentShapes contentShapes3 = (ContentShapes) obj4;
                ContentTypography contentTypographies3 = (ContentTypography) obj5;
                ComposeContext composer3 = (ComposeContext) obj6;
                int i3 = ((Number) obj7).intValue();
                contentTypographies3.getClass();
                if ((i3 & 48) == 0) {
                    i3 = (composer3.changed(str3) ? 32 : 16) | i3;
                }
                if ((384 & i3) == 0) {
                    i3 |= composer3.changed(contentColors3) ? 256 : 128;
                }
                if ((i3 & 3072) == 0) {
                    i3 |= composer3.changed(contentShapes3) ? 2048 : 1024;
                }
                if ((i3 & 24576) == 0) {
                    i3 |= composer3.changed(contentTypographies3) ? 16384 : 8192;
                }
                if (composer3.shouldExecute(i3 & 1, (i3 & 74897) != 74896)) {
                    TextStyling textStyling3 = contentTypographies3.secondaryStyle;
                    TextComponents.styledText(str3, null, contentShapes3.textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyling3, composer3, i3 >> 3 & 14, 0, 110586);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
