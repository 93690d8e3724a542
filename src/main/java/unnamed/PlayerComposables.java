/*
 * Draws a player action row with Jetpack Compose, written directly against the Composer API.
 * showActionRow lays out a scrollable column. The column holds a small rounded bar from
 * drawIconBackground, then a row with an optional leading icon, a weighted label from drawLabel
 * and an optional trailing icon slot, then a footer. Each function opens a restart group and packs
 * per-parameter change bits into a dirty mask. It skips its body when nothing changed, and it
 * registers a restart lambda so Compose can re-run that function alone.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class PlayerComposables {
   /**
    * A rounded shape with a 24 dp radius on the first two corner arguments and 0 on the last two.
    */
   public static final Shape iconSize = Shapes.roundedCorners(24.0F, 24.0F, 0.0F, 0.0F, 12);
   /**
    * Holds a color resource id, not a resolved color value. The id is assigned in the static
    * block.
    */
   public static final int backgroundColor;
   /**
    * Set to 24 in the static block. showActionRow uses it as one of the row's horizontal paddings.
    */
   public static final float spacing;

   /**
    * Draws a 40 × 4 dp bar with 8 dp rounded corners in the player gray color, inset by 12 dp of
    * padding on the modifier it is given.
    */
   public static final void drawIconBackground(Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-733672022);
      // Bit 4 marks the modifier as changed and bit 2 as unchanged, and the caller's bits are
      // OR-ed in. For example, an unchanged modifier with changed = 0 gives 2, and (2 & 3) == 2,
      // so the body is skipped unless bit 0 forces it.
      int dirty = (composer.changedInstance(modifier) ? 4 : 2) | changed;
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // Padding comes first, so the 12 dp sits outside the sized and clipped bar. Clipping
         // comes before the background, so the color follows the rounded shape.
         BoxKt.Box(BackgroundKt.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(ComposeWidgets.withPadding(modifier, 12.0F), 40.0F), 4.0F), Shapes.roundedCorner(8.0F)),
               androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.player_gray_50, composer, 0), BackgroundKt.defaultShape), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise
      // Compose runs the lambda given to updateScope to recompose just this group, passing the
      // original changed bits.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartLambdas(modifier, changed, 28));
      }

   }

   public static final void drawLabel(int changed, Composer composer, Modifier modifier, String text) {
      composer.startRestartGroup(-13465409);
      int dirty;
      // Bits 1–3 belong to text and bits 4–6 to modifier. When the caller has already set a slot's
      // bits, they are used as is. Otherwise the composer is asked whether the value changed.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(modifier) ? 32 : 16;
      }

      // 19 selects bit 0 plus each slot's unchanged bit. 18 means both parameters are unchanged
      // and nothing forces a run: text 2 | modifier 16 = 18, so the label is skipped.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         // 126 keeps only the two parameter slots and drops bit 0 before passing them on.
         SharedComposables.label(dirty & 126, 0L, composer, modifier, text);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TextRestart(text, modifier, changed, 3));
      }

   }

   /**
    * text, activated, onClick and icon occupy 3-bit slots whose low bits are 2, 16, 128 and 1024.
    * Bits 2, 4 and 8 of defaults mark activated, onClick and icon as left out by the caller.
    */
   public static final void showActionRow(String text, boolean activated, Function0 onClick, Function2 icon, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1104619122);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int activatedDefault = defaults & 2;
      if (activatedDefault != 0) {
         // A left-out value gets both upper slot bits (48 here). That includes the 16 bit the skip
         // test looks for, so it counts as unchanged.
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= composer.changed(activated) ? 32 : 16;
      }

      int onClickDefault = defaults & 4;
      Function0 clickAction;
      if (onClickDefault != 0) {
         dirty |= 384;
         clickAction = onClick;
      } else if ((changed & 384) == 0) {
         clickAction = onClick;
         dirty |= composer.changed(onClick) ? 256 : 128;
      } else {
         clickAction = onClick;
      }

      int iconDefault = defaults & 8;
      Function2 iconContent;
      if (iconDefault != 0) {
         dirty |= 3072;
         iconContent = icon;
      } else if ((changed & 3072) == 0) {
         iconContent = icon;
         dirty |= composer.changed(icon) ? 2048 : 1024;
      } else {
         iconContent = icon;
      }

      // 1171 picks bit 0 and the unchanged bit of each of the four slots (1 + 2 + 16 + 128 +
      // 1024). The row is skipped only when all four slots are unchanged and bit 0 is clear.
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // Defaults are filled in only inside the executing branch, after the skip test, so they
         // never feed the change bits.
         if (activatedDefault != 0) {
            activated = false;
         }

         if (onClickDefault != 0) {
            // The default click handler is stored in the slot table on first composition, so later
            // recompositions reuse the same DefaultLambdas instance.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new DefaultLambdas(25);
               composer.updateRememberedValue(remembered);
            }

            clickAction = (Function0)remembered;
         }

         if (iconDefault != 0) {
            iconContent = null;
         }

         // The column scrolls vertically from a remembered position that starts at 0, which keeps
         // the offset across recompositions.
         androidx.compose.foundation.ScrollState scrollPosition = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
         ComposeAlignment base = ComposeAlignment.INSTANCE;
         Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(base, scrollPosition, true, null, false);
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, BoxAlignment.start, composer, 0);
         int columnKeyHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ModifierMaterializer.materialize(composer, scrollModifier);
         // Every layout node follows the same order. It starts a reusable node, creates it when
         // inserting or reuses the existing one, and sets measure policy, composition locals,
         // compound key hash and materialized modifier. Only then are children emitted.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         kotlin.jvm.functions.Function0 nodeConstructor = UiNodes.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
         Function2 setLocals = NodeSetters.setLocals;
         ComposeUpdater.set(composer, columnLocals, setLocals);
         Integer columnKeyHashValue = columnKeyHash;
         Function2 setKeyHash = NodeSetters.setKeyHash;
         ComposeUpdater.set(composer, columnKeyHashValue, setKeyHash);
         ComposeUpdater.init(composer);
         Function2 setModifier = NodeSetters.setModifier;
         ComposeUpdater.set(composer, columnModifier, setModifier);
         androidx.compose.ui.Alignment.Horizontal handleAlignment = BoxAlignment.centerHorizontally;
         // The bar is centered horizontally in the column, and a 20 dp gap follows it.
         drawIconBackground(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(base, handleAlignment), composer, 0);
         SpacerKt.spacer(composer, SizeModifiers.height(base, 20.0F));
         // The row fills the column's width, is inset horizontally by 20 dp and by spacing (24
         // dp), and centers its children vertically.
         Modifier rowModifier = Paddings.padding(SizeModifiers.fillWidth(base, 1.0F), 20.0F, 0.0F, PlayerComposables.spacing, 0.0F, 10);
         androidx.compose.ui.Alignment.Vertical rowAlignment = BoxAlignment.centerVertically;
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.START, rowAlignment, composer, 48);
         int rowKeyHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowContentModifier = ModifierMaterializer.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
         ComposeUpdater.set(composer, rowLocals, setLocals);
         LayoutHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
         ComposeUpdater.set(composer, rowContentModifier, setModifier);
         // Each branch has its own replace-group key, so the slot table stays consistent when
         // activated flips. When the row is not activated, a 4 dp spacer takes the leading icon's
         // place.
         if (activated) {
            composer.startReplaceGroup(-1683719716);
            // Shifting dirty right by 6 moves onClick's slot bits down to the lowest slot for
            // leadingIcon. The 48 fills in the next slot.
            SharedComposables.leadingIcon(dirty >> 6 & 14 | 48, composer, Paddings.padding(base, 0.0F, 0.0F, 12.0F, 0.0F, 11), clickAction);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1683557369);
            SpacerKt.spacer(composer, SizeModifiers.width(base, 4.0F));
            composer.endReplaceGroup();
         }

         // Weight 1 with fill lets the label take all the width left by icons and spacers. Only
         // text's bits are passed on, so drawLabel checks the modifier itself.
         drawLabel(dirty & 14, composer, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), text);
         // The no-icon branch still opens an empty replace group, so both outcomes keep a group at
         // this position.
         if (iconContent != null) {
            composer.startReplaceGroup(-1683319847);
            SpacerKt.spacer(composer, SizeModifiers.width(base, 12.0F));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignment.topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeConstructor);
            } else {
               composer.useNode();
            }

            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, boxLocals, setLocals);
            LayoutHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposeUpdater.set(composer, boxModifier, setModifier);
            // dirty >> 9 & 14 moves icon's slot bits down to the lowest slot, which becomes the
            // icon lambda's own changed argument.
            iconContent.invoke(composer, dirty >> 9 & 14);
            composer.endNode();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1683176658);
            composer.endReplaceGroup();
         }

         // Closes the row node, then a 14 dp spacer follows it in the column.
         composer.endNode();
         SpacerKt.spacer(composer, SizeModifiers.height(base, 14.0F));
         // The footer sits after the spacer inside the column. The following endNode closes the
         // column node opened at the top.
         SharedComposables.rowFooter(0, composer);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the resolved activated, click and icon values together with
         // the caller's original changed and defaults bits.
         scope.updateScope(new ActionRowRestart(text, activated, clickAction, iconContent, changed, defaults));
      }

   }

   static {
      // Both fields are final, so they must be assigned exactly once here.
      backgroundColor = R.color.player_charcoal;
      spacing = 24.0F;
   }
}
