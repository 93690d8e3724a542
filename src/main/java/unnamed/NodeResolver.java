package unnamed;

import java.util.Collection;

/**
 * Resolves a Context2 from a ClassIdHolder, lists a target's children and tests handler
 * attachment.
 */
public interface NodeResolver {
    Context2 resolve(ClassIdHolder descriptor);

    Collection collectChildren(ConditionTarget target);

    boolean canAttach(ConditionTarget target, Handler2 handler);
}
