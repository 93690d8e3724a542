/*
 * Failure outcome whose output data starts as the shared empty map. Equality requires the exact
 * same class and equal output data. The hash adds the data's hash to 31 times the class name's
 * hash, so equal objects hash alike.
 */
package unnamed;

public final class FailureResult2 extends ResultBase {
    public final StringDataMap outputData;

    public FailureResult2() {
        super();
        this.outputData = StringDataMap.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj != null && FailureResult2.class == obj.getClass()) {
            return this.outputData.equals(((FailureResult2) obj).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (FailureResult2.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
