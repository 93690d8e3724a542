/*
 * Keeps the float, result and label of a suspended applyFloat call on the node. Resuming stores
 * the result, sets the label's sign bit and re-enters applyFloat with 0.
 */
package unnamed;

public final class FloatSuspendContinuation extends Continuation3 {
   public float floatValue;
   public Object result;
   public int label;
   public final OverscrollEffectNode node;

   public FloatSuspendContinuation(OverscrollEffectNode node, Continuation3 completion) {
      super(completion);
      this.node = node;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.node.applyFloat(0.0F, this);
   }
}
