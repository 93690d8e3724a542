/*
 * Draws an overlay inside a column scope. A Box that fills its space holds a Column and a close
 * button. The Column holds a gradient header with the title, a weighted spacer, and a rounded
 * progress track showing elapsed against total. Each layout node is emitted by hand in the same
 * sequence: build the measure policy, read the key hash and current locals, materialize the
 * modifier, call j0, create the node from the factory when inserting or call s0 otherwise, then
 * set the policy, locals, key hash and modifier. Each node must later be closed by endNode in
 * reverse nesting order.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShimmerBox implements ActionContent {

   public final Function0 onClose;
   public final String title;
   public final long elapsed;
   public final long total;


   public ShimmerBox(Function0 onClose, String title, long elapsed, long total) {
      this.onClose = onClose;
      this.title = title;
      this.elapsed = elapsed;
      this.total = total;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      ComposableSection columnScope = (ComposableSection) o;
      Composer composer = (Composer) o1;
      int changed = (Integer) o2;
      // The column scope is only null-checked; the layout below builds its own Box and Column.
      columnScope.getClass();
      // The first argument is false only when changed & 0x11 equals 16 (for example changed = 16
      // or 18). The whole body may then be skipped through skipToGroupEnd.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         FillModifier fillMaxSize = SizeKt.c;
         MeasurePolicy boxPolicy = BoxKt.d(AlignmentCompanion.g, false);
         // The key hash is read from composer.T before the node is opened, and each inner node
         // reads it again.
         int boxKeyHash = Long.hashCode(composer.T);
         CompositionLocalScope boxLocals = composer.l();
         Modifier boxModifier = ModifierMaterializer.F(composer, fillMaxSize);
         LayoutNodeCompanion.N.getClass();
         composer.j0();
         boolean inserting = composer.S;
         Functions nodeFactory = LayoutNodeCompanion2.n0;
         // Only the Box uses this cached value; the inner nodes read composer.S again.
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.s0();
         }
         // These four setters (measure policy, locals, key hash, modifier) are reused for every
         // node below.
         ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.j;
         ComposeLayoutKt.I(composer, boxPolicy, setMeasurePolicy);
         ComposeLambdaAdapter setLocals = TypeSystemBridge.i;
         ComposeLayoutKt.I(composer, boxLocals, setLocals);
         Integer boxKey = boxKeyHash;
         ComposeLambdaAdapter setKeyHash = TypeSystemBridge.k;
         ComposeLayoutKt.I(composer, boxKey, setKeyHash);
         // ComposeLayoutKt.F runs between the key hash and modifier setters only for the Box; the
         // inner nodes set their key hash through CompositionHelpers.l instead.
         ComposeLayoutKt.F(composer);
         ComposeLambdaAdapter setModifier = TypeSystemBridge.h;
         ComposeLayoutKt.I(composer, boxModifier, setModifier);

         // The Column also gets the full-size modifier, so it fills the Box.
         ColumnMeasurePolicy columnPolicy = ColumnKt.a(LayoutNodeCompanion3.c, AlignmentCompanion.s, composer, 0);
         int columnKeyHash = Long.hashCode(composer.T);
         CompositionLocalScope columnLocals = composer.l();
         Modifier columnModifier = ModifierMaterializer.F(composer, fillMaxSize);
         composer.j0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.s0();
         }
         ComposeLayoutKt.I(composer, columnPolicy, setMeasurePolicy);
         ComposeLayoutKt.I(composer, columnLocals, setLocals);
         CompositionHelpers.l(columnKeyHash, composer, setKeyHash, composer);
         ComposeLayoutKt.I(composer, columnModifier, setModifier);

         // Gradient header, a third of the height, holding the title
         HorizontalAlignment modifierCompanion = HorizontalAlignment.a;
         // The header uses width fraction 1.0 and height fraction 0.33333334; in a column 900 px
         // tall, the header is about 300 px.
         Modifier headerSize = SizeKt.b(SizeKt.d(modifierCompanion, 1.0F), 0.33333334F);
         Color2[] gradientColors = new Color2[2];
         ProvidableLocal localColors = SharedConfig.LocalColors;
         // Both gradient colors come from the theme's LocalColors through composer.j each time the
         // body runs.
         long startColor = ((ThemeColors) composer.j(localColors)).gradientStartColor;
         gradientColors[0] = new Color2(startColor);
         long endColor = ((ThemeColors) composer.j(localColors)).gradientEndColor;
         gradientColors[1] = new Color2(endColor);
         // The two theme colors become the gradient that is applied to the header row's modifier.
         Modifier headerModifier = ScrollModifiers.M(headerSize, ScrollHandler.N(CollectionUtils.i(gradientColors), 0.0F, 0.0F, 14), null, 6);
         Alignment.Vertical rowAlignment = AlignmentCompanion.p;
         HorizontalArrangement rowArrangement = LayoutNodeCompanion3.a;
         RowMeasurePolicy headerPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 0);
         int headerKeyHash = Long.hashCode(composer.T);
         CompositionLocalScope headerLocals = composer.l();
         Modifier headerNodeModifier = ModifierMaterializer.F(composer, headerModifier);
         composer.j0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.s0();
         }
         ComposeLayoutKt.I(composer, headerPolicy, setMeasurePolicy);
         ComposeLayoutKt.I(composer, headerLocals, setLocals);
         CompositionHelpers.l(headerKeyHash, composer, setKeyHash, composer);
         ComposeLayoutKt.I(composer, headerNodeModifier, setModifier);
         // The title is the header row's only child, and the next line closes the row.
         ComposeUtils3.Title(0, composer, null, this.title);
         composer.endNode();

         // A spacer with weight 1 and fill true takes the remaining column height, which pushes
         // the progress track to the bottom.
         SpacerKt.k(composer, new WeightModifier2(1.0F, true));

         // Rounded 4dp progress track
         Modifier barModifier = ScrollModifiers.N(ClipModifiers.r(SizeKt.e(SizeKt.d(ComposeColors.Z(modifierCompanion, 14.0F, 0.0F, 14.0F, 14.0F, 2), 1.0F), 4.0F), Shapes.roundedCorner(4.0F)),
               ((ThemeColors) composer.j(localColors)).trackColor, ScrollModifiers.e);
         RowMeasurePolicy barPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 0);
         int barKeyHash = Long.hashCode(composer.T);
         CompositionLocalScope barLocals = composer.l();
         Modifier barNodeModifier = ModifierMaterializer.F(composer, barModifier);
         composer.j0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.s0();
         }
         ComposeLayoutKt.I(composer, barPolicy, setMeasurePolicy);
         ComposeLayoutKt.I(composer, barLocals, setLocals);
         CompositionHelpers.l(barKeyHash, composer, setKeyHash, composer);
         ComposeLayoutKt.I(composer, barNodeModifier, setModifier);
         // ProgressBar receives the raw elapsed and total values.
         ComposeUtils3.ProgressBar(this.elapsed, this.total, composer, 0);
         // This endNode closes the bar row and the next one closes the Column; the Box stays open
         // for the close button.
         composer.endNode();
         composer.endNode();

         BoxAlignment closeAlignment = AlignmentCompanion.k;
         // Added after the Column is closed, the close button is a direct child of the Box; it is
         // drawn over the Column and aligned with AlignmentCompanion.k.
         ComposeUtils3.CloseButton(0, composer, ComposeAlignment.a.a(modifierCompanion, closeAlignment), this.onClose);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
