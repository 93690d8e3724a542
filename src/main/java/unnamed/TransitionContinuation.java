/*
 * Resume frame for DarkPatternRepository.fetchMemberInfo: on resume it stores the result and
 * re-enters fetchMemberInfo with this frame.
 */
package unnamed;

public final class TransitionContinuation extends Continuation3 {
  public DarkPatternRepository previous;
  public Object result;
  public int label;
  public final DarkPatternRepository stateMachine;

  public TransitionContinuation(DarkPatternRepository transitioningBack, Continuation3 completion) {
    super(completion);
    this.stateMachine = transitioningBack;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The sign bit marks this call as a resume, not a fresh start.
    label |= Integer.MIN_VALUE;
    return this.stateMachine.fetchMemberInfo(this);
  }
}
