/*
 * A composable lambda with two bodies, chosen by stateId. The first constructor sets stateId to 0.
 * That body builds a full-size box layering a play/pause toggle, a gradient, an action row, the
 * shorts info column unless loading, and then either an animated overlay or a filter panel. The
 * second constructor selects the other body, which forwards every captured value to
 * renderAuthGate. invoke receives the Composer and the changed-bits integer, casts the Object
 * fields back to the types its branch expects, and returns Unit. All captured fields are final;
 * changing state is read during composition from the MutableState fields.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda7 implements Function2 {
   /**
    * These slots are typed Object so both constructors can share them, and each branch of invoke
    * casts them back. For example, theme holds a MutableState read as a Boolean in branch 0 but a
    * Modifier in the auth gate branch. A constructor and a branch that disagree on a slot's type
    * therefore throw ClassCastException.
    */
   public final Object theme;
   public final Object sheetState;
   public final Object onDismiss;
   public final Object action;
   public final Function1 onAction;
   public final Object content;
   public final Object onClose;
   public final Object onBack;
   public final boolean isVisible;
   public final boolean isLoading;
   public final boolean showBack;
   public final boolean showClose;
   public final boolean showTitle;
   public final boolean showToggle;
   /**
    * Branch selector for invoke: 0 runs the shorts layout, and any other value falls through to
    * the default auth gate branch.
    */
   public final int stateId;

   /**
    * Shorts-screen form. sheetState supplies the flag passed to the toggle and is also captured by
    * the action callback. theme is read as the Boolean given to the info dispatcher, and onClose
    * is passed through as a Boolean flag.
    */
   public ComposeLambda7(final boolean isVisible, final MutableState sheetState, final OverlayState onDismiss, final ShortsContent action, final Function1 onAction, final boolean isLoading, final MutableState theme, final ControllerUiState content, final boolean showBack, final Boolean onClose, final boolean showClose, final ProgressState onBack, final boolean showTitle, final boolean showToggle) {
      this.stateId = 0;
      this.isVisible = isVisible;
      this.sheetState = sheetState;
      this.onDismiss = onDismiss;
      this.action = action;
      this.onAction = onAction;
      this.isLoading = isLoading;
      this.theme = theme;
      this.content = content;
      this.showBack = showBack;
      this.onClose = onClose;
      this.showClose = showClose;
      this.onBack = onBack;
      this.showTitle = showTitle;
      this.showToggle = showToggle;
   }

   public ComposeLambda7(final AuthGateUiState sheetState, final Modifier theme, final Function0 onDismiss, final boolean isVisible, final boolean isLoading, final boolean showBack, final boolean showClose, final boolean showTitle, final RawAuthGateAction action, final Function1 onAction, final Function2 content, final Function0 onClose, final boolean showToggle, final Function0 onBack, final int changed) {
      // this form always runs the auth gate branch of invoke
      this.stateId = 1;
      this.sheetState = sheetState;
      this.theme = theme;
      this.onDismiss = onDismiss;
      this.isVisible = isVisible;
      this.isLoading = isLoading;
      this.showBack = showBack;
      this.showClose = showClose;
      this.showTitle = showTitle;
      this.action = action;
      this.onAction = onAction;
      this.content = content;
      this.onClose = onClose;
      this.showToggle = showToggle;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(final Object owner, final Object flags) {
      final int stateId = this.stateId;
      final Object onBack = this.onBack;
      final Object onClose = this.onClose;
      final Object content = this.content;
      final Object action = this.action;
      final Object onDismiss = this.onDismiss;
      final Object theme = this.theme;
      final Object sheetState = this.sheetState;
      switch (stateId) {
         case 0: {
            final MutableState sheetStateValue = (MutableState)sheetState;
            final OverlayState overlay = (OverlayState)onDismiss;
            final ShortsContent shortsContent = (ShortsContent)action;
            final MutableState themeState = (MutableState)theme;
            final ControllerUiState controllerState = (ControllerUiState)content;
            final Boolean closeFlag = (Boolean)onClose;
            final ProgressState progressState = (ProgressState)onBack;
            final Composer composer = (Composer)owner;
            final int changed = (Integer)flags;
            // The body runs unless the low two bits of changed equal 2 and the composer permits
            // skipping. For example, changed = 2 gives false here, letting the composer go to
            // skipToGroupEnd and keep the previous output.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               final FractionModifierNode fillModifier = SizeKt.fillMaxSize;
               final LayoutAlignment boxAlignment = AlignmentCompanion.boxAlignment;
               final MeasurePolicy outerPolicy = BoxKt.measurePolicy(boxAlignment, false);
               final int outerHash = Long.hashCode(composer.compoundKeyHash);
               final CompositionLocalScope outerLocals = composer.getCurrentCompositionLocalMap();
               final Modifier outerModifier = ComposableSection.materializeModifier(composer, fillModifier);
               LayoutNodeCompanion.Companion.getClass();
               // Every startReusableNode is paired with a later endNode, and this outer box closes
               // last. inserting is true on first composition, when a new node is created;
               // otherwise the existing node is reused and the set calls update its properties.
               composer.startReusableNode();
               final boolean inserting = composer.inserting;
               final NodeFactory nodeFactory = NodeFactories.nodeFactory;
               if (inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               final ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.setMeasurePolicy;
               ComposeLayoutKt.set(composer, outerPolicy, setMeasurePolicy);
               final ComposeLambdaAdapter setLocals = TypeSystemBridge.setLocals;
               ComposeLayoutKt.set(composer, outerLocals, setLocals);
               final Integer outerHashValue = outerHash;
               final ComposeLambdaAdapter setKeyHash = TypeSystemBridge.setKeyHash;
               ComposeLayoutKt.set(composer, outerHashValue, setKeyHash);
               ComposeLayoutKt.applyPendingKeyHash(composer);
               final ComposeLambdaAdapter setModifier = TypeSystemBridge.setModifier;
               ComposeLayoutKt.set(composer, outerModifier, setModifier);
               // This value is read during composition, so a change to sheetState recomposes this
               // body.
               final boolean sheetVisible = (Boolean)sheetStateValue.getValue();
               Object toggleCallback = composer.rememberedValue();
               final EmptyMarker empty = ComposerEmpty.empty;
               // rememberedValue returns the empty marker only when the slot has never been
               // written, so the toggle callback is built once and reused on later passes.
               if (toggleCallback == empty) {
                  toggleCallback = new StateUpdateAction(12, sheetStateValue);
                  composer.updateRememberedValue(toggleCallback);
               }

               final Function0 toggle = (Function0)toggleCallback;
               final boolean visible = this.isVisible;
               // isVisible is passed alongside the sheet flag, and the same visible value later
               // feeds both ActionRows.
               ComposeWidgets.PlayPauseToggle(visible, sheetVisible, toggle, null, composer, 3078);
               final LayoutAlignment overlayAlignment = AlignmentCompanion.overlayAlignment;
               final AlignScope alignScope = AlignScope.INSTANCE;
               final Modifier.Companion emptyModifier = Modifier.Companion;
               final Modifier gradientModifier = alignScope.align(emptyModifier, overlayAlignment);
               // The gradient is aligned by overlayAlignment inside the outer box and emitted
               // after the toggle, so it draws above it in the box's stacking order.
               AppUtils.RenderGradientBackground(new GradientStyle(0, 320.0F), gradientModifier, composer, 0, 0);
               final MeasurePolicy innerPolicy = BoxKt.measurePolicy(boxAlignment, false);
               final int innerHash = Long.hashCode(composer.compoundKeyHash);
               final CompositionLocalScope innerLocals = composer.getCurrentCompositionLocalMap();
               final Modifier innerModifier = ComposableSection.materializeModifier(composer, fillModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeLayoutKt.set(composer, innerPolicy, setMeasurePolicy);
               ComposeLayoutKt.set(composer, innerLocals, setLocals);
               ToStringAppender.applyKeyHash(innerHash, composer, setKeyHash, composer);
               ComposeLayoutKt.set(composer, innerModifier, setModifier);
               final Function1 onActionFn = this.onAction;
               // Unlike the toggle, this callback is rebuilt whenever onAction differs from the
               // last composition, so it never wraps a stale onAction.
               final boolean actionChanged = composer.changed(onActionFn);
               Object actionCallback = composer.rememberedValue();
               if (actionChanged || actionCallback == empty) {
                  actionCallback = new StateActionLambda(sheetStateValue, onActionFn, 6);
                  composer.updateRememberedValue(actionCallback);
               }

               // The first ActionRow receives the remembered wrapper, which captures both
               // sheetState and onAction.
               ComposeComponents.ActionRow(visible, (Function1)actionCallback, null, composer, 0, 4);
               // While loading, only an empty replace group is emitted. The distinct group keys on
               // each branch let the composer tell the two shapes apart when isLoading flips,
               // instead of reusing the column's slots.
               if (!this.isLoading) {
                  composer.startReplaceGroup(-1316389673);
                  final Modifier columnAlign = alignScope.align(emptyModifier, overlayAlignment);
                  final RowMeasurePolicy columnPolicy = RememberKt.measurePolicy(Alignment3.verticalArrangement, AlignmentCompanion.columnAlignment, composer, 0);
                  final int columnHash = Long.hashCode(composer.compoundKeyHash);
                  final CompositionLocalScope columnLocals = composer.getCurrentCompositionLocalMap();
                  final Modifier columnModifier = ComposableSection.materializeModifier(composer, columnAlign);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposeLayoutKt.set(composer, columnPolicy, setMeasurePolicy);
                  ComposeLayoutKt.set(composer, columnLocals, setLocals);
                  ToStringAppender.applyKeyHash(columnHash, composer, setKeyHash, composer);
                  ComposeLayoutKt.set(composer, columnModifier, setModifier);
                  // Built once around progressState and handed to withCallback to derive the info
                  // column's modifier.
                  Object progressCallback = composer.rememberedValue();
                  if (progressCallback == empty) {
                     progressCallback = new ModifierCallbackLambda(progressState, 10);
                     composer.updateRememberedValue(progressCallback);
                  }

                  final Modifier infoModifier = CoroutineLauncher.withCallback(emptyModifier, (Function1)progressCallback);
                  final boolean themeValue = (Boolean)themeState.getValue();
                  // The info dispatcher gets the captured onAction directly, not the remembered
                  // wrapper used by the first ActionRow.
                  ShortsComposables.ShortsInfoDispatcher(shortsContent, controllerState, this.showBack, themeValue, closeFlag, this.showClose, onActionFn, infoModifier, composer, 12582912, 0);
                  PlayerComposables2.LabelRow(composer, SizeKt.height(emptyModifier, 28.0F));
                  // Closes the column node; the inner box closes at the next endNode.
                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1315528617);
                  composer.endReplaceGroup();
               }

               composer.endNode();
               // A ShownOverlay takes precedence even if a filter exists. The filter panel shows
               // only when there is no such overlay and shortsContent.filter is non-null;
               // otherwise an empty group keeps the slot structure consistent.
               if (overlay instanceof ShownOverlay) {
                  composer.startReplaceGroup(-1242618595);
                  ChannelUtils.showAnimated(true, null, TrackState.defaultEnter, EmptyValue.withDefaults(null, 3), null, ComposeUiUtils.rememberCachedComposableLambda(-1844474879, new OverlayContentLambda(overlay, onActionFn, this.showTitle), composer), composer, 199686, 18);
                  composer.endReplaceGroup();
               } else if (shortsContent.filter != null) {
                  composer.startReplaceGroup(-1241605236);
                  final MeasurePolicy filterPolicy = BoxKt.measurePolicy(boxAlignment, false);
                  final int filterHash = Long.hashCode(composer.compoundKeyHash);
                  final CompositionLocalScope filterLocals = composer.getCurrentCompositionLocalMap();
                  final Modifier filterModifier = ComposableSection.materializeModifier(composer, emptyModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposeLayoutKt.set(composer, filterPolicy, setMeasurePolicy);
                  ComposeLayoutKt.set(composer, filterLocals, setLocals);
                  ToStringAppender.applyKeyHash(filterHash, composer, setKeyHash, composer);
                  ComposeLayoutKt.set(composer, filterModifier, setModifier);
                  final TrackState enter = TrackState.defaultEnter;
                  final TrackSelection exit = EmptyValue.withDefaults(null, 3);
                  final ComposableLambdaN filterContent = ComposeUiUtils.rememberCachedComposableLambda(-2071067278, new ComposeContentLambda2(16, shortsContent, onActionFn), composer);
                  final boolean toggleVisible = this.showToggle;
                  ChannelUtils.showAnimated(toggleVisible, null, enter, exit, null, filterContent, composer, 199680, 18);
                  // showToggle drives both the animated filter content above and this extra
                  // ActionRow. This row gets 84 as its fourth padding value and receives onAction
                  // directly.
                  if (toggleVisible) {
                     composer.startReplaceGroup(1786081518);
                     ComposeComponents.ActionRow(visible, onActionFn, ComposeWidgets.withOptionalPaddingEdges(emptyModifier, 0.0F, 0.0F, 0.0F, 84.0F, 7), composer, 384, 0);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(1786332184);
                     composer.endReplaceGroup();
                  }

                  composer.endNode();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1240202703);
                  composer.endReplaceGroup();
               }

               composer.endNode();
            } else {
               // A skipped pass leaves every node as it was after the previous composition.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            final AuthGateUiState gateState = (AuthGateUiState)sheetState;
            final Modifier modifier = (Modifier)theme;
            final Function0 dismiss = (Function0)onDismiss;
            final RawAuthGateAction gateAction = (RawAuthGateAction)action;
            final Function2 contentFn = (Function2)content;
            final Function0 close = (Function0)onClose;
            final Function0 back = (Function0)onBack;
            final Composer composer = (Composer)owner;
            ((Integer)flags).getClass();
            final int updatedFlags = ComposeUtils2.updateChangedFlags(1);
            // Every captured value is forwarded unchanged, in the same order the second
            // constructor takes them.
            ComponentLocator.renderAuthGate(gateState, modifier, dismiss, this.isVisible, this.isLoading, this.showBack, this.showClose, this.showTitle, gateAction, this.onAction, contentFn, close, this.showToggle, back, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
