package unnamed;

/**
 * The next stage that a {@link ContinuationStage} keeps across a suspension.
 */
public interface StageLink {
}
