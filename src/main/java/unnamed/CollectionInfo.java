/*
 * Immutable pair of a row count and a column count with value equality: two instances are equal
 * exactly when both counts match.
 */
package unnamed;

public final class CollectionInfo {

    public final int rowCount;

    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo collectionInfo = (CollectionInfo) other;
        return this.rowCount == collectionInfo.rowCount && this.columnCount == collectionInfo.columnCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so rowCount 2 and columnCount 3 hash to 2 * 31
        // + 3 = 65.
        return (Integer.hashCode(this.rowCount) * 31) + Integer.hashCode(this.columnCount);
    }

    @Override
    public final String toString() {
        return StringConcat.join(rowCount, columnCount, "CollectionInfo(rowCount=", ", columnCount=", ")");
    }
}
