package unnamed;

/**
 * Owner of the suspend execute step that {@link ContinuationStage} re-enters on resume.
 */
public interface StageRunner {
    Object execute(Continuation3 continuation);
}
