/*
 * Continuation for a suspending fetch. On resume it stores the result, sets the sign bit of
 * suspendLabel and calls owner.fetch again with itself. A suspended marker passes through, and any
 * other value is wrapped in ResultValue.
 */
package unnamed;

public final class SuspendWrapper3 extends SuspendContinuation {
  public int suspendLabel;
  public Object result;
  public final RangeFetcher owner;

  public SuspendWrapper3(RangeFetcher owner, SuspendContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    suspendLabel |= Integer.MIN_VALUE;
    Object res = owner.fetch(0, 0, this);
    if (res == SuspendMarker.COROUTINE_SUSPENDED) return res;
    return new ResultValue(res);
  }
}
