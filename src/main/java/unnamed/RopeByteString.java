/*
 * Represents a byte string as a binary tree that joins two ByteString2 parts without copying them.
 * Every ranged operation splits at leftLength. A range lying wholly on one side goes to that
 * child; otherwise the left part is handled first, then the right part from offset 0, with any
 * partial result carried across. Equality walks both strings leaf by leaf through PieceIterator,
 * the hash is computed lazily and cached, and isBalanced compares the length with a Fibonacci
 * table indexed by depth.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ByteString2 {
    public static final int[] fibonacciLengths;
    public final int depth;
    /**
     * 0 means the hash is not yet computed; hashCode never stores 0 and maps it to 1.
     */
    public int hash = 0;
    public final ByteString2 left;
    public final int leftLength;
    public final ByteString2 right;
    public final int totalLength;

    public RopeByteString(ByteString2 left, ByteString2 right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = right.size() + this.leftLength;
        this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    @Override
    public final void copyTo(int sourceOffset, byte[] out, int outOffset, int length) {
        ByteString2 left = this.left;
        int end = sourceOffset + length;
        int mid = this.leftLength;
        // Example with leftLength 5: copying 4 bytes from offset 3 ends at 7, which crosses the
        // split. Bytes 3 and 4 come from the left child, and 2 more bytes come from the right
        // child starting at 0, landing at outOffset + 2.
        if (end <= mid) {
            left.copyTo(sourceOffset, out, outOffset, length);
            return;
        }
        ByteString2 right = this.right;
        if (sourceOffset >= mid) {
            right.copyTo(sourceOffset - mid, out, outOffset, length);
            return;
        }
        int leftLength = mid - sourceOffset;
        left.copyTo(sourceOffset, out, outOffset, leftLength);
        right.copyTo(0, out, outOffset + leftLength, length - leftLength);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ByteString2)) {
            return false;
        }
        ByteString2 other = (ByteString2) object;
        int size = other.size();
        int total = this.totalLength;
        if (total != size) {
            return false;
        }
        if (total == 0) {
            return true;
        }
        // Cached hashes are compared only when both sides have one. Different hashes prove the
        // strings differ; equal hashes prove nothing.
        if (this.hash != 0) {
            int otherHash = other.getCachedHash();
            if (otherHash != 0 && this.hash != otherHash) {
                return false;
            }
        }
        PieceIterator it1 = new PieceIterator(this);
        LeafByteString pieceA = it1.next();
        PieceIterator it2 = new PieceIterator(other);
        LeafByteString pieceB = it2.next();
        int offsetA = 0;
        int offsetD = 0;
        int sizeA = 0;
        // At the top of each pass, at least one offset is 0. The stride is the smaller remaining
        // length, and the piece that runs out resets to offset 0, so the comparison always runs
        // from the piece that starts fresh.
        while (true) {
            // For leaves 4+4 against 3+5: first compare 3 bytes, then move A to offset 3 and B to
            // its next leaf. Next compare 1 byte, then move A to its next leaf and B to offset 1.
            // Last, compare 4 bytes; the total of 8 equals the length, so the result is true.
            int strideA = pieceA.bytes.length - offsetA;
            int rightStrideB = pieceB.bytes.length - offsetD;
            int strideForComparison = Math.min(strideA, rightStrideB);
            if (!(offsetA == 0 ? pieceA.equalsRange(pieceB, offsetD, strideForComparison) : pieceB.equalsRange(pieceA, offsetA, strideForComparison))) {
                return false;
            }
            sizeA += strideForComparison;
            int expected = this.totalLength;
            // A count past the length goes to SignatureErrorLogger.fail and answers false.
            if (sizeA >= expected) {
                if (sizeA == expected) {
                    return true;
                }
                SignatureErrorLogger.fail();
                return false;
            }
            if (strideForComparison == strideA) {
                pieceA = it1.next();
                offsetA = 0;
            } else {
                offsetA += strideForComparison;
            }
            if (strideForComparison == rightStrideB) {
                pieceB = it2.next();
                offsetD = 0;
            } else {
                offsetD += strideForComparison;
            }
        }
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        // With the table 1, 2, 3, 5, 8, …, a rope of depth 3 counts as balanced only if it holds
        // at least 5 bytes.
        return this.totalLength >= fibonacciLengths[this.depth];
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int h2 = this.totalLength;
            // Seeds partialHash with the length and carries the running hash through the left
            // child, then the right child, over the whole range.
            h = partialHash(h2, 0, h2);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public final boolean isValidUtf8() {
        // The left part's end state is the start state for the right part, so a UTF-8 sequence
        // split across the two parts is checked as one. Only a final state of 0 counts as valid.
        int stateLeft = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        ByteString2 byteString2 = this.right;
        return byteString2.partialIsValidUtf8(stateLeft, 0, byteString2.size()) == 0;
    }

    @Override
    public final Iterator iterator() {
        return new RopeByteIterator(this);
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        ByteString2 left = this.left;
        int end = offset + length;
        int mid = this.leftLength;
        if (end <= mid) {
            return left.partialHash(h, offset, length);
        }
        ByteString2 right = this.right;
        if (offset >= mid) {
            return right.partialHash(h, offset - mid, length);
        }
        int leftLength = mid - offset;
        // The left part's hash becomes the seed for the right part, so the bytes are hashed in
        // order across the split.
        return right.partialHash(left.partialHash(h, offset, leftLength), 0, length - leftLength);
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        ByteString2 left = this.left;
        int end = offset + length;
        int mid = this.leftLength;
        if (end <= mid) {
            return left.partialIsValidUtf8(state, offset, length);
        }
        ByteString2 right = this.right;
        if (offset >= mid) {
            return right.partialIsValidUtf8(state, offset - mid, length);
        }
        int leftLength = mid - offset;
        return right.partialIsValidUtf8(left.partialIsValidUtf8(state, offset, leftLength), 0, length - leftLength);
    }

    @Override
    public final int getCachedHash() {
        return this.hash;
    }

    @Override
    public final String toStringUtf8() throws UnsupportedEncodingException {
        byte[] bytes;
        int total = this.totalLength;
        // An empty rope decodes from the shared ByteArrays.EMPTY. Otherwise the whole rope is
        // first copied into one array, and the String constructor turns malformed UTF-8 into
        // replacement characters.
        if (total == 0) {
            bytes = ByteArrays.EMPTY;
        } else {
            bytes = new byte[total];
            copyTo(0, bytes, 0, total);
        }
        return new String(bytes, "UTF-8");
    }

    @Override
    public final void writeTo(OutputStream outputStream, int offset, int length) {
        ByteString2 byteString2 = this.left;
        int end = offset + length;
        int mid = this.leftLength;
        if (end <= mid) {
            byteString2.writeTo(outputStream, offset, length);
            return;
        }
        ByteString2 right = this.right;
        if (offset >= mid) {
            right.writeTo(outputStream, offset - mid, length);
        } else {
            int leftLength = mid - offset;
            byteString2.writeTo(outputStream, offset, leftLength);
            right.writeTo(outputStream, 0, length - leftLength);
        }
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    static {
        // Fibonacci numbers up to the int range, closed by Integer.MAX_VALUE
        int initialTerm = 1;
        int previousTerm = 1;
        ArrayList f = new ArrayList();
        // The loop stops when the sum overflows to a non-positive int. The first term added is
        // previousTerm, so the table starts 1, 2, 3, 5 with a single 1.
        while (previousTerm > 0) {
            f.add(Integer.valueOf(previousTerm));
            int nextTerm = initialTerm + previousTerm;
            initialTerm = previousTerm;
            previousTerm = nextTerm;
        }
        f.add(Integer.MAX_VALUE);
        int index = 0;
        int[] lengths = new int[f.size()];
        fibonacciLengths = lengths;
        while (true) {
            int[] table = fibonacciLengths;
            if (index < table.length) {
                table[index] = ((Integer) f.get(index)).intValue();
                index++;
            } else {
                break;
            }
        }
    }

}
