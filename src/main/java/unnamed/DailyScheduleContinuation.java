/*
 * Resume state for the suspending ScheduleRepository.fetchDailySchedule. On resume it stores the
 * result, sets the sign bit of label to mark the call as a resumption, and calls
 * fetchDailySchedule again with itself so the method continues from its saved label.
 */
package unnamed;

public final class DailyScheduleContinuation extends ContinuationImpl {

    public ScheduleRepository L$0;
    public Object result;

    public int label;

    public final ScheduleRepository state;

    public DailyScheduleContinuation(ScheduleRepository scheduleRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.state = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.fetchDailySchedule(null, this);
    }
}
