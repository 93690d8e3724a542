/*
 * Holds resumption state for ScheduleRepository.fetchMoreSchedule. invokeSuspend keeps the resumed
 * value, sets the sign bit of label and calls fetchMoreSchedule again with null and itself as the
 * continuation.
 */
package unnamed;

public final class LoadContinuation extends Continuation3 {
    public ScheduleRepository savedRepository;
    public Object result;
    public int label;
    public final ScheduleRepository repository;

    public LoadContinuation(ScheduleRepository scheduleRepository, Continuation3 continuation3) {
        super(continuation3);
        this.repository = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchMoreSchedule(null, this);
    }
}
