package unnamed;

/**
 * An entry that a list's removeIf pass is offered (LambdaDispatcher4 case 15 accepts every one).
 */
public interface RemovalCandidate {
}
