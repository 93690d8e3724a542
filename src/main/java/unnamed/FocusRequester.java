/*
 * Holds the focus nodes registered with a requester and walks each one's modifier-node subtree
 * looking for a focus target. The three static instances are shared sentinels; searchFocusTargets
 * refuses Default and Cancel, but not Captured. For each child it seeds a stack from the node's
 * root, pops entries, inspects only nodes whose kind bits include 1024, and steps into delegating
 * nodes so their delegates are checked too. Nothing is returned: the walk only reports errors or
 * warnings as it goes.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class FocusRequester {
    public static final FocusRequester Default = new FocusRequester();
    public static final FocusRequester Cancel = new FocusRequester();
    public static final FocusRequester Captured = new FocusRequester();

    /**
     * Starts with room for 16 entries; while it is empty, searchFocusTargets prints a setup
     * warning and stops.
     */
    public final ObjectList children = new ObjectList(new FocusNode[16]);

    public static void searchFocusTargets(FocusRequester focusRequester) {
        FocusRequester focusRequester2 = Default;
        FocusRequester focusRequester3 = Cancel;
        // Throws NullPointerException on a null argument before the sentinel check runs.
        focusRequester.getClass();
        if (focusRequester == focusRequester2 || focusRequester == focusRequester3) {
            CoroutineErrors.reportError("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        ObjectList objectList = focusRequester.children;
        int i = objectList.size;
        if (i == 0) {
            System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] elements = objectList.elements;
        for (int i2 = 0; i2 < i; i2++) {
            FocusNode element = (FocusNode) elements[i2];
            // A child whose root is not attached is passed to FocusValidator.fail with a message.
            if (!((androidx.compose.ui.Modifier.Node) element).root.isAttached) {
                FocusValidator.fail("visitChildren called on an unattached node");
            }
            ObjectList objectList2 = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
            androidx.compose.ui.Modifier.Node abstractItem = ((androidx.compose.ui.Modifier.Node) element).root;
            androidx.compose.ui.Modifier.Node abstractItem2 = abstractItem.child;
            // The stack is seeded with the root's child when there is one; with no child,
            // TraversalHelper.addToStack is called with the root instead.
            if (abstractItem2 == null) {
                TraversalHelper.addToStack(objectList2, abstractItem);
            } else {
                objectList2.append(abstractItem2);
            }
            // Depth-first walk of the subtree; the search for this node ends at the first focus target that accepts kind 7
            search:
            while (true) {
                int i3 = objectList2.size;
                if (i3 == 0) {
                    break;
                }
                androidx.compose.ui.Modifier.Node abstractItem3 = (androidx.compose.ui.Modifier.Node) objectList2.removeAt(i3 - 1);
                // Entries whose aggregateChildKindSet lacks bit 1024 are not inspected; addToStack
                // is called on them so the walk moves past them.
                if ((abstractItem3.aggregateChildKindSet & 1024) == 0) {
                    TraversalHelper.addToStack(objectList2, abstractItem3);
                    continue;
                }
                // Follows the child chain to the first node with bit 1024 in kindSet; the break
                // after the inner loop means only that node is examined from this chain before the
                // next stacked entry is popped.
                for (androidx.compose.ui.Modifier.Node abstractItem4 = abstractItem3; abstractItem4 != null; abstractItem4 = abstractItem4.child) {
                    if ((abstractItem4.kindSet & 1024) != 0) {
                        ObjectList objectList3 = null;
                        while (abstractItem4 != null) {
                            // A FocusTargetNode without kind 7 is not a match and falls through to
                            // the next node popped from objectList3.
                            if (abstractItem4 instanceof FocusTargetNode) {
                                if (((FocusTargetNode) abstractItem4).hasFocusKind(7)) {
                                    break search;
                                }
                            } else if ((abstractItem4.kindSet & 1024) != 0 && (abstractItem4 instanceof DelegatingNode)) {
                                // Counts matching delegates. The first one replaces the current
                                // node directly; from the second on, the current node and each
                                // further match go onto objectList3. Example: delegates A, B and C
                                // where only A and C carry bit 1024 give a count of 2, objectList3
                                // holds A and C, and the next node is popped from it.
                                int i4 = 0;
                                for (androidx.compose.ui.Modifier.Node abstractItem5 = ((DelegatingNode) abstractItem4).delegate; abstractItem5 != null; abstractItem5 = abstractItem5.child) {
                                    if ((abstractItem5.kindSet & 1024) != 0) {
                                        i4++;
                                        if (i4 == 1) {
                                            abstractItem4 = abstractItem5;
                                        } else {
                                            if (objectList3 == null) {
                                                objectList3 = new ObjectList(new androidx.compose.ui.Modifier.Node[16]);
                                            }
                                            if (abstractItem4 != null) {
                                                objectList3.append(abstractItem4);
                                                abstractItem4 = null;
                                            }
                                            objectList3.append(abstractItem5);
                                        }
                                    }
                                }
                                // With exactly one match the loop continues on that delegate and
                                // objectList3 is never touched.
                                if (i4 == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node is popped from objectList3; the inner loop
                            // ends once that yields null.
                            abstractItem4 = TraversalHelper.popFromStack(objectList3);
                        }
                        break;
                    }
                }
            }
        }
    }
}
