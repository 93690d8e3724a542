/*
 * Finds a 16-byte key ID in a media Format's DRM init data and returns it as text. Scheme entries
 * that carry data are tried in order. A Widevine entry is read as a raw PSSH box at fixed offsets.
 * A common-PSSH entry is unwrapped and its payload walked as protobuf fields with readVarint. The
 * first key ID found goes through toHexString; no DRM data or no match gives null.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import kotlin.jvm.internal.Intrinsics;

public abstract class PsshExtractor {

	public static final String extractPsshData(androidx.media3.common.Format format) {
		Intrinsics.checkNotNullParameter(format, "<this>");
		DrmInitData drmInitData = format.drmInitData;
		if (drmInitData == null) {
			return null;
		}
		int count = drmInitData.schemeDataCount;
		for (int index = 0; index < count; index++) {
			DrmInitData.SchemeData schemeData = drmInitData.get(index);
			schemeData.getClass();
			byte[] data = schemeData.data;
			if (data != null) {
				byte[] keyId = null;
				if (schemeData.matches(androidx.media3.common.C.WIDEVINE_UUID)) {
					// Version 1 box with at least one key ID: take the first key ID
					if (data.length >= 48 && (data[8] & 255) >= 1 && ((data[31] & 255) | ((long) (data[28] & 255) << 24) | ((long) (data[29] & 255) << 16) | ((long) (data[30] & 255) << 8)) >= 1) {
						keyId = java.util.Arrays.copyOfRange(data, 32, 48);
					}
				} else if (schemeData.matches(androidx.media3.common.C.COMMON_PSSH_UUID)) {
					// If the data cannot be parsed as a box for this UUID, the raw bytes are
					// walked instead.
					byte[] psshData = androidx.media3.extractor.mp4.PsshAtomUtil.parseSchemeSpecificData(data, androidx.media3.common.C.COMMON_PSSH_UUID);
					if (psshData != null) {
						data = psshData;
					}
					// Walk the protobuf fields looking for field 2 holding a 16-byte value
					int pos = 0;
					while (true) {
						if (pos >= data.length) {
							break;
						}
						VarintResult tag = readVarint(pos, data);
						if (tag == null) {
							break;
						}
						int valueStart = tag.a;
						long tagValue = tag.b;
						// The tag splits into the field number above bit 3 and the wire type in
						// the low three bits; for example, tag 18 is field 2 with wire type 2.
						int fieldNumber = (int) (tagValue >>> 3);
						int wireType = (int) (tagValue & 7);
						// Type 0 is skipped by decoding the varint, types 1 and 5 skip 8 and 4
						// bytes, and type 2 skips its length prefix plus payload; any other type,
						// or a value cut short, ends the walk.
						if (wireType != 0) {
							if (wireType != 1) {
								if (wireType == 2) {
									VarintResult length = readVarint(valueStart, data);
									if (length == null) {
										break;
									}
									int dataStart = length.a;
									long dataLength = length.b;
									// The length is compared as a long against the remaining bytes
									// before the int cast, so a negative or oversized length ends
									// the walk instead of overflowing pos.
									if (0 <= dataLength && dataLength <= data.length - dataStart) {
										pos = dataStart + ((int) dataLength);
										if (fieldNumber == 2 && dataLength == 16) {
											keyId = java.util.Arrays.copyOfRange(data, dataStart, pos);
											break;
										}
									} else {
										break;
									}
								} else if (wireType != 5 || 4 > data.length - valueStart) {
									break;
								} else {
									pos = valueStart + 4;
								}
							} else if (8 > data.length - valueStart) {
								break;
							} else {
								pos = valueStart + 8;
							}
						} else {
							VarintResult skipped = readVarint(valueStart, data);
							if (skipped == null) {
								break;
							}
							pos = skipped.a;
						}
					}
				}
				if (keyId != null) {
					return toHexString(keyId);
				}
			}
		}
		return null;
	}

	/**
	 * Decodes a little-endian base-128 varint at pos, seven low bits per byte, with the high bit
	 * marking that more follow: bytes 0x96 0x01 give 22 + (1 << 7) = 150 and next position pos +
	 * 2. Returns null if data ends first or after ten bytes, once shift reaches 64.
	 */
	public static final VarintResult readVarint(int pos, byte[] data) {
		long result = 0;
		int shift = 0;
		while (pos < data.length && shift < 64) {
			byte b = data[pos];
			result |= ((long) (b & Byte.MAX_VALUE)) << shift;
			pos++;
			if ((b & 128) == 0) {
				return new VarintResult(result, pos);
			}
			shift += 7;
		}
		return null;
	}

	/**
	 * Joins the bytes, each mapped by ReflectiveAction(19), with no separator, prefix or postfix;
	 * a limit of -1 means no truncation.
	 */
	public static final String toHexString(byte[] data) {
		Intrinsics.checkNotNullParameter(data, "<this>");
		return kotlin.collections.ArraysKt.joinToString(data, "", "", "", -1, "...", new ReflectiveAction(19));
	}
}
