/*
 * Continuation that resumes an upstream collector's emit: invokeSuspend stores the result, sets
 * label's top bit and calls emit again with itself and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectingContinuation extends Continuation3 {
	public final UpstreamCollector upstream;
	public kotlinx.coroutines.flow.FlowCollector stateHolder;
	public Object result;
	public int label;

	public CollectingContinuation(UpstreamCollector upstream, Continuation completion) {
		super(completion);
		this.upstream = upstream;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= -2147483648;
		return this.upstream.emit(null, this);
	}
}
