/*
 * Continuation for FlowDispatcher.collect: on resume it keeps the value in savedValue, sets the
 * sign bit of labelBits, and calls collect again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation22 extends Continuation3 {
	public final FlowDispatcher flow;

	public SuspendContinuation22(FlowDispatcher flow, Continuation continuation) {
		super(continuation);
		this.flow = flow;
	}

	public Object savedValue;
	public int labelBits;

	@Override
	public final Object invokeSuspend(Object newValue) {
		savedValue = newValue;
		labelBits |= Integer.MIN_VALUE;
		return flow.collect(null, this);
	}
}
