/*
 * Composes a dismissible panel over a full-size scrim as a restartable Compose lambda. When the
 * composer does not let it skip, it runs a side effect on the host dialog window if one exists and
 * registers a back-press dismiss action. It then emits a full-size box whose children are a scrim
 * box that dismisses on click and a vertically draggable column holding the two slot lambdas. Each
 * cached lambda is reused unless one of its keys changed or its slot holds the empty marker.
 * Remembered slots are read by position, so the order of these remember calls must stay fixed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
   public final CoroutineContextProvider coroutineScope;
   public final PlayerController dialogState;
   public final Function0 onDismissRequest;
   public final MutableState alpha;
   public final MutableState scale;
   public final Measurable transitionSpec;
   public final long animationSeed;
   public final float startScale;
   public final float endScale;
   public final ColorScheme shape;
   public final long shadowColor;
   public final MutableState offset;
   public final ComposableLambda leadingSlot;
   public final ComposableLambda trailingSlot;

   @Override
   public final Object invoke(Object a, Object b) {
      Composer comp = (Composer) a;
      int changedMask = (Integer) b;
      // Low bits equal to 2 mean the caller reports no changed arguments, and shouldExecute may
      // then skip the body; skipToGroupEnd moves past this group's recorded slots.
      if (comp.shouldExecute((changedMask & 3) != 2, changedMask & 1)) {
         View view = (View) comp.consume(CompositionLocalsKt.LocalView);
         ViewParent parent = view.getParent();
         // Only a parent that implements WindowHost can supply a dialog window; any other parent,
         // or none, leads to the empty group below.
         WindowHost host = parent instanceof WindowHost ? (WindowHost) parent : null;
         Window hostWindow = host != null ? host.getDialogWindow() : null;
         EmptyMarker3 empty = ComposerEmpty.DEFAULT_SPEC;
         // The two replace groups use different keys, so the slots of the with-window and
         // without-window cases stay apart and switching between them does not misread the
         // remembered WindowSideEffect.
         if (hostWindow == null) {
            comp.startReplaceGroup(418751605);
            comp.endReplaceGroup();
         } else {
            comp.startReplaceGroup(418751606);
            // A new WindowSideEffect is built only when a different Window object appears or
            // nothing has been stored yet.
            boolean c = comp.changed(hostWindow);
            Object v = comp.rememberedValue();
            if (c || v == empty) {
               v = new WindowSideEffect(hostWindow, 1);
               comp.updateRememberedValue(v);
            }

            ComposeEffects.sideEffect((Function0) v, comp);
            comp.endReplaceGroup();
         }

         // The back action (DismissLambda variant 1) is rebuilt when the coroutine scope, the
         // dialog state or the dismiss callback changes. alpha, scale and transitionSpec are
         // captured but are not keys, so a new object for any of them keeps the old lambda.
         CoroutineContextProvider coroutineScope = this.coroutineScope;
         boolean c1 = comp.changed(coroutineScope);
         PlayerController dialogState = this.dialogState;
         c1 |= comp.changed(dialogState);
         Function0 onDismissRequest = this.onDismissRequest;
         c1 |= comp.changedInstance(onDismissRequest);
         Object v = comp.rememberedValue();
         MutableState alpha = this.alpha;
         MutableState scale = this.scale;
         Measurable transitionSpec = this.transitionSpec;
         if (c1 || v == empty) {
            DismissLambda outer = new DismissLambda(coroutineScope, alpha, scale, dialogState, onDismissRequest, transitionSpec, 1);
            comp.updateRememberedValue(outer);
            v = outer;
         }

         ChannelFactory.backHandler(false, (Function0) v, comp, 0, 1);
         // The outer node is a box using the box measure policy over the full-size modifier; its
         // children are emitted between startReusableNode and the final endNode.
         FractionModifierNode maxSizeModifier = SizeKt.fillMaxSize;
         MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
         int hash = Long.hashCode(comp.compoundKeyHash);
         CompositionLocalScope localMap = comp.getCurrentCompositionLocalMap();
         Modifier finalModifier = ComposableSection.materialize(comp, maxSizeModifier);
         comp.startReusableNode();
         // When inserting, the node is created from the factory; on recomposition the existing
         // node is reused and only the values below are applied to it.
         if (comp.inserting) {
            comp.createNode(NodeFactories.nodeFactory);
         } else {
            comp.useNode();
         }

         // The measure policy, the composition local map, the compound key hash and the
         // materialized modifier are pushed into the node in this order, each through its own
         // setter.
         ComposeLambdaAdapter setPolicy = TypeSystemBridge.setMeasurePolicy;
         ComposeLayoutKt.updateCompositionValue(comp, measurePolicy, setPolicy);
         ComposeLambdaAdapter setLocals = TypeSystemBridge.setLocalMap;
         ComposeLayoutKt.updateCompositionValue(comp, localMap, setLocals);
         Integer hashKey = hash;
         ComposeLambdaAdapter setHash = TypeSystemBridge.setKeyHash;
         ComposeLayoutKt.updateCompositionValue(comp, hashKey, setHash);
         ComposeLayoutKt.sideEffectUnit(comp);
         ComposeLambdaAdapter setModifier = TypeSystemBridge.setModifier;
         ComposeLayoutKt.updateCompositionValue(comp, finalModifier, setModifier);
         boolean changed = comp.changed(dialogState);
         Object cached = comp.rememberedValue();
         if (changed || cached == empty) {
            // The scrim's pointer input is remembered as MultiActionLambda variant 22 and is keyed
            // only on dialogState.
            cached = new MultiActionLambda(22, dialogState, transitionSpec);
            comp.updateRememberedValue(cached);
         }

         Modifier scrimModifier = AppComposeUtils.applyPointerInput(maxSizeModifier, (Function1) cached);
         ConstraintWidgetState rectangle = BackgroundKt.rectangleShape;
         // animationSeed is passed as the scrim's background value, together with the rectangle
         // shape.
         Modifier scrimBackground = BackgroundKt.background(scrimModifier, this.animationSeed, rectangle);
         cached = comp.rememberedValue();
         // The interaction source has no keys; StringBuilderHelper.createSource is called only
         // when the slot holds the empty marker.
         if (cached == empty) {
            cached = StringBuilderHelper.createSource(comp);
         }

         ActionDispatcher3 interactionSource = (ActionDispatcher3) cached;
         // The click dismiss (DismissLambda variant 2) uses the same three keys as the back
         // action, so the two are rebuilt together.
         boolean dismissChanged = comp.changed(coroutineScope) | comp.changed(dialogState) | comp.changedInstance(onDismissRequest);
         Object dismiss = comp.rememberedValue();
         if (dismissChanged || dismiss == empty) {
            dismiss = new DismissLambda(coroutineScope, alpha, scale, dialogState, onDismissRequest, transitionSpec, 2);
            comp.updateRememberedValue(dismiss);
         }

         // The scrim box is the first child of the outer node; the scrim modifier, the interaction
         // source and the click dismiss lambda are combined by this call before the box is emitted
         // with no changed flags.
         BoxKt.box(androidx.compose.foundation.b.b(scrimBackground, interactionSource, null, false, null, null, (Function0) dismiss, 28), comp, 0);
         AlignmentValue boxCenterAlignment = AlignmentCompanion.sheetAlignment;
         WeightModifier mod = WeightModifier.instance;
         Modifier heightModifier = Modifier.Companion;
         Modifier alignedMod = mod.align(heightModifier, boxCenterAlignment);
         // startScale serves as the panel's maximum height, and a NaN value, as tested by
         // DpValue.isSame, leaves the height unbounded; for example, 400 gives heightIn(0, 400).
         float defaultAnimVal = this.startScale;
         if (!DpValue.isSame(defaultAnimVal, Float.NaN)) {
            heightModifier = SizeKt.heightIn(0.0F, defaultAnimVal, 1, heightModifier);
         }

         // The panel modifier is aligned, height-capped and stretched to full width first; each
         // later modifier in the chain wraps the ones before it in the order written.
         Modifier sheetModifier = SizeKt.fillMaxWidth(alignedMod.then(heightModifier), 1.0F);
         sheetModifier = ActivityUtils.applyClickAction(sheetModifier, ActivityUtils.sheetFilter);
         Object layoutCallback = comp.rememberedValue();
         // The layout callback captures only transitionSpec and has no keys, so it is built once.
         if (layoutCallback == empty) {
            layoutCallback = new IntConsumerFunction(3, transitionSpec);
            comp.updateRememberedValue(layoutCallback);
         }

         sheetModifier = ChatHelper.onLayoutChanged(sheetModifier, (Function1) layoutCallback);
         changed = comp.changed(dialogState);
         Object offsetCallback = comp.rememberedValue();
         MutableState offset = this.offset;
         // The panel's pointer input is rebuilt when dialogState changes and captures the offset
         // state.
         if (changed || offsetCallback == empty) {
            offsetCallback = new MultiActionLambda(23, dialogState, offset);
            comp.updateRememberedValue(offsetCallback);
         }

         sheetModifier = AppComposeUtils.applyPointerInput(sheetModifier, (Function1) offsetCallback);
         // Dragging is vertical only; the drag delta callback (DispatchLambda5) is keyed on the
         // scope and the dialog state and is turned into a DragState.
         Orientation draggableOrientation = Orientation.Vertical;
         changed = comp.changed(coroutineScope) | comp.changed(dialogState);
         Object dragCallback = comp.rememberedValue();
         if (changed || dragCallback == empty) {
            dragCallback = new DispatchLambda5(coroutineScope, alpha, scale, dialogState);
            comp.updateRememberedValue(dragCallback);
         }

         DragState draggableState = DragSupport.rememberDragState((Function1) dragCallback, comp);
         changed = comp.changed(dialogState);
         float endScaleValue = this.endScale;
         // The drag-end handler is keyed on the dialog state, endScale, the scope and the dismiss
         // callback; it captures scale, alpha and transitionSpec without keying on them.
         boolean dragEndChanged = changed | comp.changed(endScaleValue) | comp.changed(coroutineScope) | comp.changedInstance(onDismissRequest);
         Object dragEnd = comp.rememberedValue();
         if (dragEndChanged || dragEnd == empty) {
            DragEndHandler dragEndHandler = new DragEndHandler(dialogState, endScaleValue, scale, alpha, transitionSpec, coroutineScope, onDismissRequest, null);
            comp.updateRememberedValue(dragEndHandler);
            dragEnd = dragEndHandler;
         }

         // Only the drag state, the orientation and the drag-end handler are supplied; the
         // remaining arguments are passed as false or null.
         Modifier contentModifier = DragSupport.draggable(sheetModifier, draggableState, draggableOrientation, false, null, false, null, (ActionContent) dragEnd, false, 188);
         // shape feeds the border background and shadowColor feeds the plain background, and both
         // wrap the draggable modifier.
         contentModifier = BorderHelper.withBorderBackground(contentModifier, this.shape);
         long shadow = this.shadowColor;
         contentModifier = BackgroundKt.background(contentModifier, shadow, rectangle);
         contentModifier = ActivityUtils.applyClickAction(contentModifier, ActivityUtils.contentFilter);
         // The panel is a column node with its own measure policy; the key hash, the local map and
         // the modifier are read again for this node instead of reusing the outer box's values.
         RowMeasurePolicy rowMeasurePolicy = RememberKt.columnMeasurePolicy(Alignment3.spacedByAlign, AlignmentCompanion.columnAlignment, comp, 0);
         hash = Long.hashCode(comp.compoundKeyHash);
         localMap = comp.getCurrentCompositionLocalMap();
         finalModifier = ComposableSection.materialize(comp, contentModifier);
         comp.startReusableNode();
         if (comp.inserting) {
            comp.createNode(NodeFactories.nodeFactory);
         } else {
            comp.useNode();
         }

         ComposeLayoutKt.updateCompositionValue(comp, rowMeasurePolicy, setPolicy);
         ComposeLayoutKt.updateCompositionValue(comp, localMap, setLocals);
         ToStringAppender.applyKeyHash(hash, comp, setHash, comp);
         ComposeLayoutKt.updateCompositionValue(comp, finalModifier, setModifier);
         // leadingSlot receives only the composer and a zero change mask, while trailingSlot also
         // receives the column scope and mask 6.
         Integer leadingChanged = 0;
         this.leadingSlot.invoke(comp, leadingChanged);
         Integer trailingChanged = 6;
         this.trailingSlot.invoke(ColumnScopeHolder.instance, comp, trailingChanged);
         // The first endNode closes the column and the second closes the outer full-size box.
         comp.endNode();
         comp.endNode();
         // The launched effect is keyed on Unit; its SuspendBlock3 is rebuilt when dialogState
         // changes and captures transitionSpec and the offset state.
         Unit unit = Unit.INSTANCE;
         boolean stateChanged = comp.changed(dialogState);
         Object effect = comp.rememberedValue();
         if (stateChanged || effect == empty) {
            SuspendBlock3 block = new SuspendBlock3(dialogState, transitionSpec, offset, null, 14);
            comp.updateRememberedValue(block);
            effect = block;
         }

         ComposeEffects.launchedEffect(comp, unit, (Function2) effect);
      } else {
         comp.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }


   public DialogContent(
         CoroutineContextProvider coroutineScope,
         PlayerController dialogState,
         Function0 onDismissRequest,
         MutableState alpha,
         MutableState scale,
         Measurable transitionSpec,
         long animationSeed,
         float startScale,
         float endScale,
         ColorScheme shape,
         long shadowColor,
         MutableState offset,
         ComposableLambda leadingSlot,
         ComposableLambda trailingSlot
   ) {
      this.coroutineScope = coroutineScope;
      this.dialogState = dialogState;
      this.onDismissRequest = onDismissRequest;
      this.alpha = alpha;
      this.scale = scale;
      this.transitionSpec = transitionSpec;
      this.animationSeed = animationSeed;
      this.startScale = startScale;
      this.endScale = endScale;
      this.shape = shape;
      this.shadowColor = shadowColor;
      this.offset = offset;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
   }
}
