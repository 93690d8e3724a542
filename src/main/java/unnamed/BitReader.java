/*
 * Reads bit fields, Exp-Golomb codes and raw bytes from one byte array, keeping the position and
 * the limit in three shared int fields whose roles depend on the mode the constructor sets. The
 * reads move the position through advanceBit, advanceBits or arithmetic of their own, and most
 * moves end in assertValid or the same inline test, so passing the limit fails through
 * ComposeNavigator.checkState. The data setters, the alignment, byte-copy and position helpers and
 * readBitsInto use the mode 1 layout. The emulation-prevention checks and the skip predictions use
 * the other layout.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

// Bit array reader.
// mode 1: position is byteIndex/bitIndex, bitOffset is the byte limit, most significant bit first.
// mode 2: position is bitIndex/bitOffset, byteIndex is the byte limit, skips emulation prevention bytes.
// other modes: position is bitIndex/bitOffset, byteIndex is the byte limit, least significant bit first.
public final class BitReader {
    /**
     * Set once per constructor: 0 for (int, int), 1 for () and (byte[], int), 2 for (byte[], int,
     * int), 3 for (byte[]); modes 0 and 3 take every default branch alike.
     */
    public final int mode;
    public byte[] data;

    public int byteIndex;
    public int bitIndex;
    public int bitOffset;

    public BitReader(byte[] data) {
        mode = 3;
        this.data = data;
        byteIndex = data.length;
    }

    /**
     * Takes i as the limit and i2 as the starting byte, and allocates 2 * i2 - 1 bytes, e.g. i2 =
     * 4 gives a 7-byte array; unlike the mode 2 constructor it runs no validity check.
     */
    public BitReader(int i, int i2) {
        mode = 0;
        byteIndex = i;
        bitIndex = i2;
        this.data = new byte[(i2 * 2) - 1];
        bitOffset = 0;
    }

    /**
     * Accepts a position inside [0, limit), or exactly at the limit with no bits used: after the
     * last bit of a 4-byte array, byte 4 bit 0 passes but byte 4 bit 1 fails.
     */
    public void assertValid() {
        boolean z;
        switch (mode) {
            case 1:
                z = byteIndex >= 0 && (byteIndex < bitOffset || (byteIndex == bitOffset && bitIndex == 0));
                ComposeNavigator.checkState(z);
                return;
            default:
                z = bitIndex >= 0 && (bitIndex < byteIndex || (bitIndex == byteIndex && bitOffset == 0));
                ComposeNavigator.checkState(z);
                return;
        }
    }

    public void setData(int i, byte[] bArr) {
        this.data = bArr;
        this.byteIndex = 0;
        this.bitIndex = 0;
        this.bitOffset = i;
    }

    public void resetFrom(ParsableByteArray parsableByteArray) {
        setData(parsableByteArray.limit, parsableByteArray.data);
        setBitPosition(parsableByteArray.position * 8);
    }

    /**
     * Splits a bit count into a byte and a bit, e.g. 19 becomes byte 2, bit 3, stored in the mode
     * 1 fields.
     */
    public void setBitPosition(int i) {
        this.byteIndex = i / 8;
        this.bitIndex = i - (this.byteIndex * 8);
        assertValid();
    }

    public void byteAlign() {
        if (this.bitIndex != 0) {
            this.bitIndex = 0;
            this.byteIndex++;
            assertValid();
        }
    }

    public void readBytes(int length, byte[] bArr) {
        ComposeNavigator.checkState(this.bitIndex == 0);
        System.arraycopy(this.data, byteIndex, bArr, 0, length);
        byteIndex += length;
        assertValid();
    }

    public int readBits(int i) {
        switch (mode) {
            case 1: {
                // Returns early because Java masks shift counts to 5 bits, so -1 >>> 32 below
                // would be all ones instead of an empty mask.
                if (i == 0) {
                    return 0;
                }
                // bitIndex now counts the bits of the current byte used after this read, e.g. from
                // bit 5, reading 6 bits gives 11: byte n is taken shifted left by 3, then the top
                // 3 bits of byte n + 1, and the 6-bit mask drops the five bits of byte n already
                // read.
                bitIndex += i;
                int value = 0;
                // Strictly greater than 8, so a read that ends on a byte boundary still takes its
                // last byte through the shared expression below and is then advanced by the
                // bitIndex == 8 check.
                while (bitIndex > 8) {
                    bitIndex -= 8;
                    value |= (this.data[this.byteIndex++] & 0xff) << bitIndex;
                }
                int result = (-1 >>> (32 - i)) & (value | ((this.data[this.byteIndex] & 0xff) >> (8 - bitIndex)));
                if (bitIndex == 8) {
                    bitIndex = 0;
                    byteIndex++;
                }
                assertValid();
                return result;
            }
            case 2: {
                bitOffset += i;
                int value = 0;
                while (bitOffset > 8) {
                    bitOffset -= 8;
                    value |= (this.data[bitIndex] & 0xff) << bitOffset;
                    // Skip the emulation prevention byte if the next byte is one.
                    bitIndex += isEmulationPrevention(bitIndex + 1) ? 2 : 1;
                }
                int result = (-1 >>> (32 - i)) & (value | ((this.data[bitIndex] & 0xff) >> (8 - bitOffset)));
                if (bitOffset == 8) {
                    bitOffset = 0;
                    bitIndex += isEmulationPrevention(bitIndex + 1) ? 2 : 1;
                }
                assertValid();
                return result;
            }
            default: {
                // Least significant bit first: the current byte gives its bits from bitOffset
                // upward as the low part, and each further byte is shifted in above them, e.g. at
                // bitOffset 6 a 5-bit read takes 2 bits from this byte and the low 3 bits of the
                // next.
                int min = Math.min(i, 8 - bitOffset);
                int next = bitIndex + 1;
                int value = ((this.data[bitIndex] & 0xff) >> bitOffset) & (255 >> (8 - min));
                while (min < i) {
                    value |= (this.data[next] & 0xff) << min;
                    min += 8;
                    next++;
                }
                advanceBits(i);
                return value & (-1 >>> (32 - i));
            }
        }
    }

    public long readLongBits(int i) {
        if (i <= 32) {
            return ((long) readBits(i)) & 4294967295L;
        }
        // The top i - 32 bits come first and the low 32 second, e.g. i = 40 reads 8 bits and then
        // 32; each int is masked so its sign bit does not spread into the long.
        int readBits = readBits(i - 32);
        return ((((long) readBits) & 4294967295L) << 32) | (((long) readBits(32)) & 4294967295L);
    }

    public boolean readBit() {
        boolean z = true;
        switch (mode) {
            case 1:
                if ((this.data[this.byteIndex] & (128 >> this.bitIndex)) == 0) {
                    z = false;
                }
                advanceBit();
                return z;
            case 2:
                if ((this.data[this.bitIndex] & (128 >> this.bitOffset)) == 0) {
                    z = false;
                }
                advanceBit();
                return z;
            default:
                if ((this.data[this.bitIndex] & (1 << this.bitOffset)) == 0) {
                    z = false;
                }
                advanceBits(1);
                return z;
        }
    }

    public void advanceBit() {
        switch (mode) {
            case 1:
                this.bitIndex++;
                if (this.bitIndex == 8) {
                    this.bitIndex = 0;
                    this.byteIndex++;
                }
                assertValid();
                return;
            default:
                this.bitOffset++;
                if (this.bitOffset == 8) {
                    this.bitOffset = 0;
                    this.bitIndex += isEmulationPrevention(this.bitIndex + 1) ? 2 : 1;
                }
                assertValid();
                return;
        }
    }

    public void advanceBits(int i) {
        switch (mode) {
            case 1:
                // Adds whole bytes, then the leftover bits with one carry, e.g. byte 1 bit 6
                // advanced by 11 gives byte 2 bit 9, carried to byte 3 bit 1 (14 + 11 = 25 = 3 * 8
                // + 1).
                int i2 = (i / 8) + byteIndex;
                this.byteIndex = i2;
                i = (i - ((i / 8) * 8)) + bitIndex;
                this.bitIndex = i;
                if (i > 7) {
                    this.byteIndex++;
                    bitIndex -= 8;
                }
                assertValid();
                return;
            case 2:
                int start = this.bitIndex;
                this.bitIndex += i / 8;
                this.bitOffset = (i - ((i / 8) * 8)) + this.bitOffset;
                if (this.bitOffset > 7) {
                    this.bitIndex++;
                    this.bitOffset -= 8;
                }
                // Scans each byte passed after the start. Each emulation prevention byte pushes
                // the end one byte further, and the scan then jumps three bytes, because neither
                // of the next two can have two zero bytes in front of it.
                int i3 = start;
                while (++i3 <= this.bitIndex) {
                    if (isEmulationPrevention(i3)) {
                        // Skip the byte as it's emulation prevention byte.
                        this.bitIndex++;
                        i3 += 2;
                    }
                }
                assertValid();
                return;
            default:
                this.bitIndex += i / 8;
                this.bitOffset = (i - ((i / 8) * 8)) + this.bitOffset;
                if (this.bitOffset > 7) {
                    this.bitIndex++;
                    bitOffset -= 8;
                }
                ComposeNavigator.checkState(this.bitIndex >= 0 && (this.bitIndex < byteIndex || (bitIndex == byteIndex && bitOffset == 0)));
                return;
        }
    }

    public void skipBytes(int i) {
        ComposeNavigator.checkState(this.bitIndex == 0);
        this.byteIndex += i;
        assertValid();
    }

    public int bitsLeft() {
        return ((bitOffset - byteIndex) * 8) - bitIndex;
    }

    public int getBytePosition() {
        ComposeNavigator.checkState(this.bitIndex == 0);
        return this.byteIndex;
    }

    public int getBitPosition() {
        return (byteIndex * 8) + bitIndex;
    }

    /** Returns whether a complete Exp-Golomb coded number can be read without passing the limit. */
    public boolean canSkipExpGolombCodedNum() {
        // Works on the mode 2 fields: counts the leading zero bits up to a one bit or the limit,
        // then puts the saved position back so the check consumes nothing.
        int savedByte = bitIndex;
        int savedBit = bitOffset;
        int i = 0;
        while (bitIndex < byteIndex && !readBit()) {
            i++;
        }
        boolean reachedLimit = bitIndex == byteIndex;
        bitIndex = savedByte;
        bitOffset = savedBit;
        // A code with n leading zeros spans 2n + 1 bits from its start, e.g. 3 zeros need 7 bits;
        // reaching the limit while zeros are still being counted means there is no complete code.
        return !reachedLimit && canSkipBits(i * 2 + 1);
    }

    public int readUnsignedExpGolomb() {
        int i = 0;
        int i2 = 0;
        // Counts zeros until the first one bit, e.g. bits 00101 give 2 zeros and the suffix 01, so
        // the value is 1 + 3 = 4.
        while (!readBit()) {
            i++;
        }
        // Skipping readBits(0) matters in mode 2, where a zero-width read masks with -1 >>> 32,
        // which Java treats as a shift by 0, and so would return bits of the current byte that
        // were already read.
        if (i > 0) {
            i2 = readBits(i);
        }
        return i2 + ((1 << i) - 1);
    }

    public int readSignedExpGolomb() {
        int readUnsignedExpGolomb = readUnsignedExpGolomb();
        // Odd codes map to positive values and even codes to negative ones: 0, 1, 2, 3, 4 become
        // 0, 1, -1, 2, -2.
        return ((readUnsignedExpGolomb % 2 == 0 ? -1 : 1) * ((readUnsignedExpGolomb + 1) / 2));
    }

    public void readBitsInto(int numBits, byte[] bArr) {
        // Uses the mode 1 fields and writes most significant bit first: each full output byte is
        // the current byte shifted up by bitIndex plus the top bitIndex bits of the next byte, and
        // the byte cast drops the rest.
        int fullBytes = numBits >> 3;
        for (int i2 = 0; i2 < fullBytes; i2++) {
            bArr[i2] = (byte) (data[byteIndex++] << bitIndex);
            bArr[i2] = (byte) ((data[byteIndex] & 0xff) >> (8 - bitIndex) | bArr[i2]);
        }
        int remaining = numBits & 7;
        if (remaining == 0) {
            return;
        }
        bArr[fullBytes] &= 255 >> remaining;
        // When the bits cross a byte boundary, the low bits of the current byte go to the top and
        // bitIndex goes negative for a moment, e.g. bitIndex 6, remaining 4: 2 bits come from this
        // byte, bitIndex becomes -2 and then 2, and the top 2 bits of the next byte land just
        // below them.
        if (bitIndex + remaining > 8) {
            bArr[fullBytes] = (byte) (bArr[fullBytes] | (data[byteIndex++] & 0xff) << bitIndex);
            bitIndex -= 8;
        }
        bitIndex += remaining;
        bArr[fullBytes] = (byte) ((byte) ((data[byteIndex] & 0xff) >> (8 - bitIndex) << (8 - remaining)) | bArr[fullBytes]);
        if (bitIndex == 8) {
            bitIndex = 0;
            byteIndex++;
        }
        assertValid();
    }

    public boolean isEmulationPrevention(int i) {
        if (2 > i || i >= byteIndex) {
            return false;
        }
        return data[i] == 3 && data[i - 2] == 0 && data[i - 1] == 0;
    }

    public BitReader(byte[] data, int bitIndex, int byteIndex) {
        mode = 2;
        this.data = data;
        this.bitIndex = bitIndex;
        this.byteIndex = byteIndex;
        this.bitOffset = 0;
        assertValid();
    }

    public BitReader() {
        mode = 1;
        this.data = AudioFormats.DEFAULT_BYTE_ARRAY;
    }

    public BitReader(byte[] data, int length) {
        mode = 1;
        this.data = data;
        this.bitOffset = length;
    }

    public boolean canSkipBits(int bitCount) {
        int byteSkip = bitCount / 8;
        int newByteIndex = bitIndex + byteSkip;
        int newBitOffset = bitOffset + bitCount - byteSkip * 8;
        if (newBitOffset > 7) {
            newByteIndex++;
            newBitOffset -= 8;
        }
        int index = bitIndex;
        while (++index <= newByteIndex && newByteIndex < byteIndex) {
            if (isEmulationPrevention(index)) {
                newByteIndex++;
                index += 2;
            }
        }
        return newByteIndex < byteIndex || (newByteIndex == byteIndex && newBitOffset == 0);
    }
}
