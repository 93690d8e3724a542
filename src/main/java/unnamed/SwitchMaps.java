/*
 * Builds int tables once, at class load, that map the ordinals of FeedbackStatus, EditOperation
 * and DisplayOption to case numbers starting at 1.
 */
package unnamed;

/**
 * Ordinal-to-case tables for switches over these enums.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$FeedbackStatus;
    public static final int[] $SwitchMap$unnamed$EditOperation;
    public static final int[] $SwitchMap$unnamed$DisplayOption;

    static {
        // Each table has one slot per constant, so every ordinal indexes in range; constants not
        // assigned keep 0, as happens for every DisplayOption except NONE.
        int[] feedbackCases = new int[FeedbackStatus.values().length];
        feedbackCases[FeedbackStatus.NOT_APPLICABLE.ordinal()] = 1;
        feedbackCases[FeedbackStatus.NO_FEEDBACK.ordinal()] = 2;
        feedbackCases[FeedbackStatus.SUBMITTED.ordinal()] = 3;
        $SwitchMap$unnamed$FeedbackStatus = feedbackCases;
        int[] operationCases = new int[EditOperation.values().length];
        operationCases[EditOperation.ADD.ordinal()] = 1;
        operationCases[EditOperation.DELETE.ordinal()] = 2;
        $SwitchMap$unnamed$EditOperation = operationCases;
        int[] optionCases = new int[DisplayOption.values().length];
        optionCases[DisplayOption.NONE.ordinal()] = 1;
        $SwitchMap$unnamed$DisplayOption = optionCases;
    }
}
