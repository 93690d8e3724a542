package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame for MappingCollector.emit: invokeSuspend saves the result, sets label's sign
 * bit to mark a resume, and re-enters emit with a null value and itself.
 */
public final class FlowCollectContinuation9 extends Continuation3 {
	public Object result;
	public int label;
	public final MappingCollector flow;

	public FlowCollectContinuation9(final MappingCollector flow, final Continuation continuation) {
		super(continuation);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit(null, this);
	}
}
