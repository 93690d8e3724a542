/*
 * Names two constants in fixed order, RUN_AS_NON_EXPEDITED_WORK_REQUEST at ordinal 0 and
 * DROP_WORK_REQUEST at ordinal 1.
 */
package unnamed;

public enum WorkRequestQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
