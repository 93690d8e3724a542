/*
 * Packs many small composable content lambdas into one Function2 class, and the kind fixed at
 * construction picks which case of invoke runs. Each call receives a Composer and an Int of change
 * flags. It asks the composer whether the body must run, and then either emits fixed UI or skips
 * to the end of the current group. The UI can be an icon, age label, gradient scrim, text,
 * divider, loading view or a hand-built row. Every case returns Unit, and several cases emit
 * nothing beyond the skip check.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Selects the case run by invoke; 0 through 28 have their own cases, and any other value falls
     * into the default case, which only does the skip bookkeeping.
     */
    public final int kind;

    public ComposeSlotLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Shared starting modifier for the sizing chains below; cases 0 and 8 to 11 start from
        // Modifier.Companion instead.
        BaseModifier modifier = BaseModifier.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags equal 2, the first argument becomes false and
                // the composer may skip; bit 0 is passed on as is. Example: flags 6 gives 6 & 3 =
                // 2, so false and a possible skip, while flags 1 gives true. On a skip,
                // skipToGroupEnd keeps the composer's position in step with the group its caller
                // opened, so it must not be dropped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Play icon sized 43 by 43 with the literal description "Play Button".
                    UiElements.image(new ResourceIcon(net.cj.cjhv.gs.tving.R.drawable.ic_vod_last_play), "Play Button",
                            SizeModifiers.height(SizeModifiers.width(androidx.compose.ui.Modifier.Companion, 43.0F), 43.0F), 0, composer, 48, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Case 1 emits nothing; only the skip check runs, as in cases 4, 5, 14, 21, 26 and
                // 27.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Raw animation sized 16, then a spacer 6 wide; the order puts the gap after
                    // the animation.
                    RawAnimations.play(net.cj.cjhv.gs.tving.R.raw.anim_live_ripple, SizeModifiers.size(modifier, 16.0F), null, 0, false, composer, 48, 28);
                    SpacerKt.spacer(composer, SizeModifiers.width(modifier, 6.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Close icon sized 24, described by the localized common_close string and
                    // drawn with the default tint.
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_close_24, composer, 0);
                    String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(net.cj.cjhv.gs.tving.R.string.common_close, composer, 0);
                    long tint = ColorValue.DEFAULT_TINT;
                    ComposeUtils.PainterBackgroundSurface(painter, description, SizeModifiers.size(modifier, 24.0F), tint, composer, 3464, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Back-arrow vector sized 24 with a hard-coded Korean description rather than
                    // a string resource; case 7 repeats this shape for the share icon.
                    androidx.compose.ui.graphics.vector.ImageVector image = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, net.cj.cjhv.gs.tving.R.drawable.ic_arrow_left, composer, 0);
                    long tint = ColorValue.DEFAULT_TINT;
                    ComposeUtils.TextStyleSurface(image, "뒤로 가기", SizeModifiers.size(modifier, 24.0F), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.graphics.vector.ImageVector image = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, net.cj.cjhv.gs.tving.R.drawable.ic_share, composer, 0);
                    long tint = ColorValue.DEFAULT_TINT;
                    ComposeUtils.TextStyleSurface(image, "공유하기", SizeModifiers.size(modifier, 24.0F), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Cases 8 to 11 each emit one age label helper with the plain
                    // Modifier.Companion; only Age19Label takes the extra argument 3.
                    ComposeLayoutHelperKt.Age19Label(0, 3, composer, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.AgeAllLabel(0, composer, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.Age15Label(0, composer, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.Age12Label(0, composer, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Image looked up by a numeric resource id, height 16, with a null content
                    // description.
                    ImageComposables.image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231772, composer, 0), null, SizeModifiers.height(modifier, 16.0F), null, null, 0.0F, null, composer, 440, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_close, composer, 0);
                    // Unlike cases 3, 6 and 7, the tint is read from the theme colors composition
                    // local, so it follows the current theme.
                    long tint = composer.consume(SharedConfig.colors).content;
                    ComposeUtils.PainterBackgroundSurface(painter, "닫기", SizeModifiers.size(modifier, 20.0F), tint, composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Gradient scrim of size 150; case 20 emits the same scrim at 84.
                    GradientScrimKt.RenderGradientBackground(new ScrimSize(1, 150.0F), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Case 16 builds a row node by hand: children spaced 4 apart and centered
                    // vertically.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(4.0F), BoxAlignment.centerVertically, composer, 54);
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // startNode must be followed by createNode on first insertion or useNode when
                    // reusing the node on recomposition, and endNode below closes it; anything
                    // emitted in between becomes a child of this row.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals and key hash are set before commitNode,
                    // and the modifier after it; keep this order when adding setters.
                    ComposeLayoutKt.set(composer, rowPolicy, NodeSetters.setMeasurePolicy);
                    ComposeLayoutKt.set(composer, localScope, NodeSetters.setLocalMap);
                    ComposeLayoutKt.set(composer, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash);
                    ComposeLayoutKt.commitNode(composer);
                    ComposeLayoutKt.set(composer, materialized, NodeSetters.setModifier);
                    // Children in order: the short drama icon, then its label in Text14Bold using
                    // the theme's content color.
                    ShortDramaIcons.DrawShortDramaIcon(null, composer, 0);
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(net.cj.cjhv.gs.tving.R.string.short_drama_immersive_label, composer, 0);
                    androidx.compose.ui.text.TextStyle style = TextStyles.resolve(composer.consume(TypographyLocals.typography).Text14Bold, composer);
                    TextKt.Text(label, null, composer.consume(SharedConfig.colors).content, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 131066);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier line = ComposeJavaBridge.requiredHeight(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.5F);
                    ColorValue[] colors = new ColorValue[2];
                    androidx.compose.runtime.ProvidableCompositionLocal colorsKey = SharedConfig.colors;
                    // The colors local is consumed twice, once for the accent color at index 0 and
                    // once for the background color at index 1.
                    long accent = ((ThemeColors) composer.consume(colorsKey)).accent;
                    colors[0] = new ColorValue(accent);
                    long background = ((ThemeColors) composer.consume(colorsKey)).background;
                    colors[1] = new ColorValue(background);
                    androidx.compose.foundation.layout.BoxKt.Box(BackgroundModifiers.background(line, Brushes.linearGradient(CollectionUtils.listOf(colors), 0.0F, 0.0F, 14), null, 6), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(net.cj.cjhv.gs.tving.R.string.shorts_chain_coach_screen_title, composer, 0);
                    androidx.compose.ui.text.TextStyle textStyle2 = composer.consume(TypographyLocals.typography).Text24BoldRead;
                    // Coach screen title in Text24BoldRead with alignment value 3; case 19 does
                    // the same for the description in Text16RegularRead.
                    TextKt.Text(title, null, composer.consume(SharedConfig.colors).content, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(3), 0L, 0, false, 0, 0,
                            null, textStyle2, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(net.cj.cjhv.gs.tving.R.string.shorts_chain_coach_screen_description, composer, 0);
                    androidx.compose.ui.text.TextStyle textStyle2 = composer.consume(TypographyLocals.typography).Text16RegularRead;
                    TextKt.Text(description, null, composer.consume(SharedConfig.colors).content, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(3), 0L, 0, false, 0, 0,
                            null, textStyle2, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    GradientScrimKt.RenderGradientBackground(new ScrimSize(1, 84.0F), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Loading spinner with zero size and color arguments and mask 3072.
                    LoadingSpinner.INSTANCE.render(0.0F, 3072, 0L, composer, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Line filling the full width, wrapped with argument 3.
                    UiElements.line(SizeModifiers.wrapContent(SizeModifiers.fillMaxWidth(modifier, 1.0F), 3), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Loading view with null, false and false arguments and default mask 7.
                    ComposeLayoutKt.loadingView(null, false, false, composer, 0, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Empty box sized 40 by 4; it has no background in this case.
                    androidx.compose.foundation.layout.BoxKt.Box(SizeModifiers.size(modifier, 40.0F, 4.0F), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Divider passed zero color and thickness with masks 6 and 6.
                    UiElements.divider(0L, 0.0F, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28 lands here and emits nothing.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
