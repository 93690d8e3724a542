/*
 * A layout and draw node that measures its child unchanged and then, after drawing the child,
 * draws the layer entries held by a shared SessionGate on top. On each draw it re-sorts the gate's
 * layer list by elevation when the gate's counter has changed. It fills an active layer's empty
 * state from the nearest state holder. It then draws each active layer's entry at its bounds
 * offset, optionally scaled about a zoom pivot and clipped. The state field must be set before
 * attach, because onAttach, onDetach, onReset and draw all dereference it.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.runtime.MutableState;
public final class ActionHolder2 extends androidx.compose.ui.Modifier.Node implements MeasureModifierNode, ObservingNode, EffectCallback, LocalConsumerNode {
   public SessionGate state;

   @Override
   public final void onAttach() {
      // sessionId is passed to ReadObserver.withReads with this node as the first argument;
      // onReset repeats the same call.
      ReadObserver.withReads(this, this.state.sessionId);
      SessionGate gate = this.state;
      new ModifierLambda(this, 21);
      gate.getClass();
   }

   @Override
   public final void onDetach() {
      this.state.getClass();
   }

   @Override
   public final MeasureResult measure(MeasureScope y, Measurable2 measurable, long constraints) {
      // The child is measured with the incoming constraints as given, and the layout takes the
      // child's exact width and height with no alignment lines; CaseLambda carries the placeable
      // for placement.
      LayoutNode placeable = measurable.performMeasure(constraints);
      return y.layout(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new CaseLambda(y, this, placeable, 8));
   }

   @Override
   public final void onReset() {
      // close runs on the gate before sessionId is handed back to ReadObserver.withReads, the same
      // call onAttach makes.
      this.state.close();
      ReadObserver.withReads(this, this.state.sessionId);
   }

   @Override
   public final void draw(DelegatingDrawScope scope) {
      // The child content is drawn first, so every layer entry drawn below lands above it.
      scope.drawContent2();
      SessionGate gate = this.state;
      StateHolder9 holder = StateHolderLookup.findStateHolder(this);
      DrawParams ss = scope.drawScope;
      ScatterBucket nextList = gate.nodes;
      int count = gate.counter.currentCount();
      // Sorting runs only when the counter's current count differs from the one recorded at the
      // last sort, and lastCount is updated afterwards, so frames with an unchanged count skip the
      // sort.
      if (gate.lastCount != count) {
         SortOrder order = TransitionDefaults.ORDER;
         int size = nextList.size;

         // insertion sort of the layers by elevation
         for(int i = 1; i < size; ++i) {
            Object current = nextList.get(i);

            int j;
            // Entries shift right only while the previous elevation is strictly greater, so equal
            // elevations keep their order; elevations 3, 1, 2 become 1, 2, 3, and later entries
            // draw over earlier ones.
            for(j = i - 1; j >= 0; --j) {
               LayerEntry previous = (LayerEntry)nextList.get(j);
               LayerEntry candidate = (LayerEntry)current;
               if (!(Float.compare(MultiSortComparator.elevationOf(previous), MultiSortComparator.elevationOf(candidate)) > 0)) {
                  break;
               }

               nextList.elements[j + 1] = nextList.get(j);
            }

            nextList.elements[j + 1] = current;
         }

         gate.lastCount = count;
      }

      Object[] elements = nextList.elements;
      int total = nextList.size;

      for(int index = 0; index < total; ++index) {
         MediaItem layer = (MediaItem)((LayerEntry)elements[index]);
         boolean active = layer.isActive();
         ValueState layerState = layer.state;
         // An active layer whose state is still null takes the holder's current state once; after
         // that the value is kept even if the layer later becomes inactive.
         if (active) {
            MutableState snapshot = (MutableState)layerState;
            if ((StateEntry)snapshot.getValue() == null) {
               snapshot.setValue(holder.getState());
            }
         }

         StateEntry item = (StateEntry)((MutableState)layerState).getValue();
         if (item != null) {
            BoundsProvider ls = layer.sharedElement().scope.rootNode().boundsProvider();
            // A layer without a bounds provider, or one that is no longer active, draws nothing.
            if (ls != null && layer.isActive()) {
               long packedSize = ls.packedSize();
               // packedSize holds two floats: its high 32 bits become the horizontal offset and
               // its low 32 bits the vertical one.
               float offsetLeft = Float.intBitsToFloat((int)(packedSize >> 32));
               float offsetTop = Float.intBitsToFloat((int)(packedSize & 4294967295L));
               ZoomState zoomState = layer.zoomState();
               UiStateValue zoomCoordinates;
               if (zoomState != null) {
                  zoomCoordinates = zoomState.zoomCoordinates;
               } else {
                  zoomCoordinates = null;
               }

               UiStateValue sharedState = layer.sharedElement().node.layoutCoordinates;
               if (sharedState != null) {
                  float scale = 1.0F;
                  float pivotX;
                  float pivotY;
                  if (zoomState != null) {
                     TransitionProgress zoomInState = zoomState.progress;
                     // The pivot is computed only when zoom is enabled and both the zoom and the
                     // shared-element coordinates are attached; otherwise scale stays 1 and the
                     // pivot stays at 0,0, so the scale step changes nothing.
                     if (zoomState.isEnabled() && zoomCoordinates != null && zoomCoordinates.isAttached() && sharedState.isAttached()) {
                        if ((Boolean)((MutableState)(ValueState)zoomInState.activeState).getValue()) {
                           scale = ((androidx.compose.runtime.FloatState)zoomInState.scaleState).floatValue();
                        }

                        long zoomOffset;
                        // While the zoom is running, its stored offset is passed to
                        // OffsetCalculator; otherwise PackedOffset.UNSPECIFIED is passed.
                        if ((Boolean)((MutableState)(ValueState)zoomInState.runningState).getValue()) {
                           zoomOffset = ((PackedOffset)((MutableState)(ValueState)zoomInState.offsetState).getValue()).packed;
                        } else {
                           zoomOffset = PackedOffset.UNSPECIFIED;
                        }

                        long pivot = OffsetCalculator.calculate(zoomCoordinates, sharedState, zoomOffset);
                        pivotX = Float.intBitsToFloat((int)(pivot >> 32));
                        pivotY = Float.intBitsToFloat((int)(pivot & 4294967295L));
                     } else {
                        pivotY = 0.0F;
                        pivotX = 0.0F;
                     }
                  } else {
                     pivotY = 0.0F;
                     pivotX = 0.0F;
                  }

                  ClipShape clip = layer.clipPath;
                  CommunityApiHolder first = ss.context;
                  CommunityApiHolder canvasHolder = ss.context;
                  ((DelegatingHandler)first.transform).translate(0.0F, 0.0F);

                  try {
                     // The pivot is packed the same way as packedSize, with pivotX's bits in the
                     // high word and pivotY's bits in the low word; for example, 1.0F and 0.0F
                     // give 0x3F80000000000000.
                     long packedPivot = (long)Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 4294967295L;
                     long outerState = canvasHolder.getDurationUs();
                     // getDurationUs is recorded before each begin and restored with setDurationUs
                     // after the matching end in a finally block, so the nested pairs unwind in
                     // reverse order even if drawing throws.
                     canvasHolder.getOutputFormat().begin();

                     try {
                        ((DelegatingHandler)canvasHolder.transform).scale(scale, scale, packedPivot);
                        // Without a clip path the entry is drawn after a single translate; with
                        // one, a second begin/end pair scopes the clip so that it ends before the
                        // outer pair does.
                        if (clip == null) {
                           ((DelegatingHandler)canvasHolder.transform).translate(offsetLeft, offsetTop);

                           try {
                              RenderingHooks.drawEntry(scope, item);
                           } finally {
                              ((DelegatingHandler)canvasHolder.transform).translate(-offsetLeft, -offsetTop);
                           }
                        } else {
                           long innerState = canvasHolder.getDurationUs();
                           canvasHolder.getOutputFormat().begin();

                           try {
                              ((CommunityApiHolder)((DelegatingHandler)canvasHolder.transform).owner).getOutputFormat().clip(clip);
                              ((DelegatingHandler)canvasHolder.transform).translate(offsetLeft, offsetTop);

                              try {
                                 RenderingHooks.drawEntry(scope, item);
                              } finally {
                                 ((DelegatingHandler)canvasHolder.transform).translate(-offsetLeft, -offsetTop);
                              }
                           } finally {
                              canvasHolder.getOutputFormat().end();
                              canvasHolder.setDurationUs(innerState);
                           }
                        }
                     } finally {
                        canvasHolder.getOutputFormat().end();
                        canvasHolder.setDurationUs(outerState);
                     }
                  } finally {
                     ((DelegatingHandler)canvasHolder.transform).translate(-0.0F, -0.0F);
                  }

                  // After drawing a layer the loop moves on to the next one and skips the error
                  // below.
                  continue;
               }

               // Reached only when the shared element's node has no layoutCoordinates; the message
               // is passed to EnumValidator.throwIllegalArgument.
               EnumValidator.throwIllegalArgument(
                  "Error: Uninitialized LayoutCoordinates. Please make sure when using the SharedTransitionScope composable function, the modifier passed to the child content is being used, or use SharedTransitionLayout instead."
               );
               return;
            }
         }
      }
   }
}
