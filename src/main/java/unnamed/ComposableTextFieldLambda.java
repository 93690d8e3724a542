/*
 * Composable content that draws one of three layouts, chosen by variant, from five untyped fields.
 * The three constructors store different kinds of objects in the same fields, and invoke casts
 * them back according to variant. Variant 0 decorates a text field: a rounded full-width row with
 * a background, a border while focused, a placeholder while the text is empty, the inner text
 * field and an optional clear icon. Variant 1 lays out an auth gate header, a divider and gate
 * buttons. Any other variant draws one list section item.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.AuthGate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public final class ComposableTextFieldLambda implements ActionContent {
   /**
    * Selects the branch in invoke: 0, 1 or anything else. The constructors only ever set 0, 1 or
    * 2, and each variant gives the fields below different types.
    */
   public final int variant;
   public final Object hint;
   public final Object onAction;
   public final Object valueState;
   public final Object label;
   public final boolean enabled;

   /**
    * Variant 0: valueState is a boolean MutableState read as the focus flag, label is the current
    * text, onAction is the clear callback and may be null, and hint is the placeholder text.
    */
   public ComposableTextFieldLambda(boolean enabled, MutableState valueState, String label, Function0 onAction, String hint) {
      this.variant = 0;
      this.enabled = enabled;
      this.valueState = valueState;
      this.label = label;
      this.onAction = onAction;
      this.hint = hint;
   }

   /**
    * Variant 1: valueState holds the button callback and onAction holds the AuthGate, the reverse
    * of what the field names suggest. invoke casts them that way.
    */
   public ComposableTextFieldLambda(boolean enabled, String label, String hint, Function2 valueState, AuthGate onAction) {
      this.variant = 1;
      this.enabled = enabled;
      this.label = label;
      this.hint = hint;
      this.valueState = valueState;
      this.onAction = onAction;
   }

   /**
    * Variant 2: label holds the whole section list, used only to find this section's index; hint
    * and onAction hold the item-click and expand callbacks.
    */
   public ComposableTextFieldLambda(ListSection valueState, List label, boolean enabled, Function1 hint, Function1 onAction) {
      this.variant = 2;
      this.valueState = valueState;
      this.label = label;
      this.enabled = enabled;
      this.hint = hint;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object argument, Object composerArg, Object changedArg) {
      int variant = this.variant;
      Object onAction = this.onAction;
      Object hint = this.hint;
      Object label = this.label;
      Object valueState = this.valueState;
      switch (variant) {
         case 0: {
            State focusedState = (MutableState)valueState;
            String text = (String)label;
            Function0 onClear = (Function0)onAction;
            String placeholder = (String)hint;
            Function2 innerTextField = (Function2)argument;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Only when bits 1 and 2 (mask 6) are still 0 does it fill them in: 4 or 2, depending
            // on composer.h for innerTextField.
            if ((changed & 6) == 0) {
               changed |= composer.h(innerTextField) ? 4 : 2;
            }

            // The first argument is false only when changed masked with 0x13 equals 18 (bits 1 and
            // 4 set, bit 0 clear). Whenever shouldExecute returns false, the whole body is
            // replaced by skipToGroupEnd.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               FillElement fillWidth = SizeModifiers.fillMaxWidthElement;
               CornerShape shape = InputFieldDefaults.SHAPE;
               Modifier clipped = ClipModifiers.clip(fillWidth, shape);
               CompositionLocalKey colorsLocal = AppColorsLocal.LocalAppColors;
               // The row is clipped to the input shape before the theme's field background is
               // painted, so the background follows that shape.
               Modifier background = BackgroundModifiers.background(clipped, ((ThemeColors)composer.j(colorsLocal)).fieldBackground, BackgroundModifiers.RECTANGLE_SHAPE);
               boolean focused = (Boolean)focusedState.getValue();
               Modifier.Companion emptyModifier = Modifier.Companion;
               Modifier border;
               // A 1-wide border in the focused border colour is added only while focused. Each
               // branch opens and closes its own group under a distinct key, so both paths leave
               // the group structure balanced.
               if (focused) {
                  composer.f0(2060547918);
                  border = BorderModifiers.border(emptyModifier, 1.0F, ((ThemeColors)composer.j(colorsLocal)).focusedBorder, shape);
                  composer.endReplaceGroup();
               } else {
                  composer.f0(2060670213);
                  composer.endReplaceGroup();
                  border = emptyModifier;
               }

               Modifier padded = Paddings.paddingSymmetric(16.0F, 0.0F, 2, background.then(border));
               boolean enabled = this.enabled;
               // When enabled is true, the row centres its children vertically and the field box
               // fills the row height. Otherwise children align to the top and the field box gets
               // 16 of top and bottom padding instead.
               Alignment.Vertical verticalAlignment = enabled ? Alignments.centerVertically : Alignments.top;
               RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 0);
               int keyHash = Long.hashCode(composer.T);
               LocalScopeMap localMap = composer.l();
               // The row node is set up in a fixed order: key hash and locals are read, the
               // modifier is materialised, and a node is created from
               // LayoutNodeFactory.CONSTRUCTOR only on the composer.S branch.
               Modifier rowModifier = ComposedModifiers.materializeModifier(composer, padded);
               composer.j0();
               boolean inserting = composer.S;
               NodeFactory nodeFactory = LayoutNodeFactory.CONSTRUCTOR;
               if (inserting) {
                  composer.k(nodeFactory);
               } else {
                  composer.s0();
               }

               NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
               // The setters run in this order: measure policy, local map, key hash, finishSetup,
               // then modifier. The inner box below repeats the same order.
               NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = NodeSetters.setLocalMap;
               NodeUpdater.set(composer, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
               NodeUpdater.set(composer, boxedKeyHash, setKeyHash);
               NodeUpdater.finishSetup(composer);
               NodeSetter setModifier = NodeSetters.setModifier;
               NodeUpdater.set(composer, rowModifier, setModifier);
               // The field box has weight 1 with fill set to true, so it takes all the row width
               // left over by the clear icon that may follow it.
               Modifier weighted = new WeightModifier2(1.0F, true);
               Modifier fieldModifier;
               if (enabled) {
                  fieldModifier = SizeModifiers.fillMaxHeight(emptyModifier, 1.0F);
               } else {
                  fieldModifier = Paddings.paddingEdges(emptyModifier, 0.0F, 16.0F, 0.0F, 16.0F, 5);
               }

               Modifier boxModifier = weighted.then(fieldModifier);
               // The box alignment tracks enabled in the same way as the row: centre-start when
               // true, top-start when false.
               MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(enabled ? Alignments.centerStart : Alignments.topStart, false);
               int boxKeyHash = Long.hashCode(composer.T);
               LocalScopeMap boxLocalMap = composer.l();
               Modifier materializedBox = ComposedModifiers.materializeModifier(composer, boxModifier);
               composer.j0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.s0();
               }

               NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
               NodeUpdater.set(composer, boxLocalMap, setLocalMap);
               ComposeNodeHelpers.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
               NodeUpdater.set(composer, materializedBox, setModifier);
               // Placeholder is shown only while the field is empty
               if (text.length() == 0) {
                  composer.f0(-1122292596);
                  TextStyle placeholderStyle = ((AppTypography)composer.j(TvingTheme.LocalTypography)).bodyText;
                  TextComposables.text(placeholder, null, ((ThemeColors)composer.j(colorsLocal)).placeholderText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, placeholderStyle, composer, 0, 0, 131066);
                  composer.endReplaceGroup();
               } else {
                  composer.f0(-1122083377);
                  composer.endReplaceGroup();
               }

               // Only the innerTextField bits of changed (mask 0xe) are passed on to the inner
               // field.
               innerTextField.invoke(composer, changed & 0xe);
               // Closes the box node, so the clear icon below becomes a sibling of the box inside
               // the row.
               composer.endNode();
               // All three conditions are required. For example, with focus and text "ab" but a
               // null onClear, no icon is drawn; with focus, onClear set and empty text, none is
               // drawn either.
               if ((Boolean)focusedState.getValue() && text.length() > 0 && onClear != null) {
                  composer.f0(-1180626899);
                  Painter painter = PainterResources.painterResource(R.drawable.ic_circle_delete, composer, 0);
                  String description = StringResources.stringResource(R.string.customer_inquiry_clear_input, composer);
                  long tint = ((ThemeColors)composer.j(colorsLocal)).iconTint;
                  // The icon modifier is 8 of start padding followed by size 24 and is passed with
                  // onClear to foundation.b.d. The icon is tinted with the theme's icon tint and
                  // uses the clear-input string as its description.
                  IconComposables.icon(painter, description,
                        androidx.compose.foundation.b.d(SizeModifiers.size(Paddings.paddingEdges(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F),
                        false, null, null, onClear, 15), tint, composer, 8, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.f0(-1180151607);
                  composer.endReplaceGroup();
               }

               // Closes the row node, so the composed path ends with both the box and the row
               // closed.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Lays out, top to bottom: a 20-high spacer, the header with 24 of horizontal padding, a
         // 12-high spacer, a full-width 1-high divider in the divider colour, and then the
         // buttons.
         case 1: {
            String title = (String)label;
            String subtitle = (String)hint;
            Function2 onGateAction = (Function2)valueState;
            AuthGate gate = (AuthGate)onAction;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
               Modifier.Companion emptyModifier = Modifier.Companion;
               SpacerKt.spacer(composer, SizeModifiers.height(emptyModifier, 20.0F));
               Modifier headerModifier = Paddings.paddingSymmetric(24.0F, 0.0F, 2, emptyModifier);
               boolean enabled = this.enabled;
               // The header receives enabled, the title and the subtitle, with two empty strings
               // passed in the slots between them.
               AuthGateHeaders.header(enabled, title, "", "", subtitle, headerModifier, composer, 200064, 0);
               SpacerKt.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
               BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 1.0F),
                     ((ThemeColors)composer.j(AppColorsLocal.LocalAppColors)).divider, BackgroundModifiers.RECTANGLE_SHAPE), composer, 0);
               // When enabled is true, the buttons target EmptyGateTarget.INSTANCE with change
               // flags 6. Otherwise the AuthGate is wrapped in a new AuthGateTarget with flags 0.
               if (enabled) {
                  composer.f0(1027304071);
                  AuthGateButtons.buttons(EmptyGateTarget.INSTANCE, onGateAction, composer, 6);
                  composer.endReplaceGroup();
               } else {
                  composer.f0(1027420786);
                  AuthGateButtons.buttons(new AuthGateTarget(gate), onGateAction, composer, 0);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            ListSection section = (ListSection)valueState;
            List sections = (List)label;
            Function1 onItemClick = (Function1)hint;
            Function1 onExpand = (Function1)onAction;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // An empty section draws nothing but still opens and closes its group. The index
               // comes from indexOf over the full list and is -1 if the section is not in it.
               if (!section.items.isEmpty()) {
                  composer.f0(-1432756997);
                  ComposeUtils2.sectionItem(section, sections.indexOf(section), this.enabled, onItemClick, onExpand, null, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.f0(-1432411192);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
