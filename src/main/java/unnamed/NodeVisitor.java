/*
 * Visitor with five callbacks, each taking a node or descriptor plus an extra argument and
 * returning an Object.
 */
package unnamed;

public interface NodeVisitor {
    Object visitLabel(LabelNode labelNode, Object obj);

    Object visitCall(CallNode callNode, Object obj);

    Object visitField(FieldNode fieldNode, Object obj);

    Object visitBlock(Descriptor descriptor, Object obj);

    Object visitReturn(ReturnNode returnNode, Object obj);
}
