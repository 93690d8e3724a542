/*
 * A Describable wrapper around a class resource key. Its description names the classifier of the
 * key's type.
 */
package unnamed;

public final class ClassDescriptor implements Describable {
    public final ClassResourceKey classRef;

    public ClassDescriptor(ClassResourceKey classRef, int i) {
        // A zero flag makes the constructor throw, because throwing null raises a
        // NullPointerException. Any other value is discarded.
        if (i == 0) {
            throw null;
        }
        this.classRef = classRef;
    }

    @Override
    public final String getDescription() {
        return "Class '" + TypeLookup.of(this.classRef.type).getClassifier().getName() + "'";
    }

    @Override
    public final String toString() {
        return ClassDescriptor.class.getSimpleName() + ": " + this.classRef;
    }
}
