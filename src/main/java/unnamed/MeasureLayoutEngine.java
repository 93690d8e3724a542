/*
 * Keeps one animation holder per child of a measured item and refreshes the holders on each layout
 * pass. layoutChildren records the offset bounds only when no holder is running. It then resets
 * holders for children that no longer exist and resizes the holder array to the current child
 * count. For each child it creates, updates or clears a holder, depending on whether the child's
 * content is a ChildPadding. It also stores the source's constraints, lane and span, plus the
 * cross-axis offset it is given, in fields.
 */
package unnamed;

import java.util.Arrays;

public final class MeasureLayoutEngine {
   public final LayoutOwner2 owner;
   /**
    * Indexed the same way as source.getChildren(). An entry is null for a child whose content is
    * not a ChildPadding.
    */
   public AnimationStateHolder[] animations;
   public pf2 layoutConstraints;
   public int crossAxisOffset;
   public int lane;
   public int span;
   public int minOffset;
   public int maxOffset;

   public MeasureLayoutEngine(LayoutOwner2 owner) {
      this.owner = owner;
      this.animations = ComposableSection.EMPTY;
      // Starts at 1 and is replaced by the source's span on every layoutChildren call.
      this.span = 1;
   }

   public static void layoutWithPackedOffset(MeasureLayoutEngine engine, MeasureSource source, CoroutineContextProvider contextProvider, StateHolder9 stateHolder, int minOffset, int maxOffset, boolean useHighBits) {
      long packed = source.getPackedOffset(0);
      // The offset is packed as two ints; pick the requested half.
      if (!useHighBits) {
         // Example: packed 0x0000000500000003 gives 3 here and 5 after the shift. The signed shift
         // can leave sign bits in the upper half, but the int cast discards them.
         packed = 4294967295L & packed;
      } else {
         packed >>= 32;
      }

      engine.layoutChildren(source, contextProvider, stateHolder, minOffset, maxOffset, (int)packed);
   }

   public final void layoutChildren(MeasureSource source, CoroutineContextProvider contextProvider, StateHolder9 stateHolder, int minOffset, int maxOffset, int crossAxisOffset) {
      AnimationStateHolder[] current = this.animations;
      int length = current.length;
      int index = 0;

      // The offsets are only updated while no animation is running.
      while(true) {
         if (index >= length) {
            this.minOffset = minOffset;
            this.maxOffset = maxOffset;
            break;
         }

         AnimationStateHolder animation = current[index];
         if (animation != null && animation.running) {
            break;
         }

         ++index;
      }

      // Holders beyond the new child count are reset before copyOf discards them. Example: 5
      // holders and 3 children reset entries 3 and 4, and the array is then cut to 3. With 7
      // children instead, copyOf pads the array with nulls.
      int childIndex = source.getChildren().size();
      int animationCount = this.animations.length;

      AnimationStateHolder[] animations;
      while(true) {
         animations = this.animations;
         if (childIndex >= animationCount) {
            break;
         }

         AnimationStateHolder stale = animations[childIndex];
         if (stale != null) {
            stale.reset();
         }

         ++childIndex;
      }

      if (animations.length != source.getChildren().size()) {
         this.animations = (AnimationStateHolder[])Arrays.copyOf(this.animations, source.getChildren().size());
      }

      long packedConstraints = source.getPackedConstraints();
      this.layoutConstraints = new pf2(packedConstraints);
      this.crossAxisOffset = crossAxisOffset;
      this.lane = source.getLane();
      this.span = source.getSpan();
      int childCount = source.getChildren().size();

      for(int i = 0; i < childCount; ++i) {
         Object content = ((tka)source.getChildren().get(i)).getContent();
         ChildPadding specs;
         if (content instanceof ChildPadding) {
            specs = (ChildPadding)content;
         } else {
            specs = null;
         }

         animations = this.animations;
         // For content without specs, the slot's holder is reset and the slot cleared. Otherwise a
         // holder is created only on first need and then reused, with its three specs overwritten
         // on every pass.
         if (specs == null) {
            AnimationStateHolder animation = animations[i];
            if (animation != null) {
               animation.reset();
            }

            this.animations[i] = null;
         } else {
            AnimationStateHolder animation = animations[i];
            if (animation == null) {
               animation = new AnimationStateHolder(contextProvider, stateHolder, new DispatchingAction(this.owner, 22));
               this.animations[i] = animation;
            }

            animation.enterSpec = specs.enterSpec;
            animation.placementSpec = specs.placementSpec;
            animation.exitSpec = specs.exitSpec;
         }
      }
   }
}
