/*
 * Checks ModalFlowManager's stack as sessions of two flows are pushed and the top flow is
 * dismissed repeatedly, down to dismissing an empty stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ModalFlowManagerTest {
    @Test
    public void dismissTopRemovesEverySessionOfTheTopFlow() {
        ModalFlowManager manager = new ModalFlowManager();
        ModalSession first = manager.pushSession("login");
        manager.pushSession("purchase");
        manager.pushSession("login");
        // Pushing the same flow id again creates a new session with its own id.
        assertNotEquals(first.id, manager.stack.last().id);
        assertEquals(3, manager.stack.size());

        // Both login sessions leave, not just the top one, even though a purchase session sits
        // between them.
        manager.dismissTop();

        assertEquals(1, manager.stack.size());
        assertEquals("purchase", manager.stack.first().flowId);

        manager.dismissTop();
        // The third dismissal acts on an empty stack; it must not throw and leaves the size at 0.
        manager.dismissTop();
        assertEquals(0, manager.stack.size());
    }
}
