/*
 * Suspension frame for CaseTransformCollector.emit: invokeSuspend stores the result, sets label's
 * sign bit to mark a resume, and re-enters emit with a null value and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BooleanFieldStateMachine extends Continuation3 {
	public Object result;
	public int label;
	public final CaseTransformCollector flowCollector;

	public BooleanFieldStateMachine(final CaseTransformCollector flowCollector, final Continuation continuation) {
		super(continuation);
		this.flowCollector = flowCollector;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.flowCollector.emit(null, this);
	}
}
