package unnamed;

import com.google.android.gms.internal.ads.zzapn;

import java.io.IOException;

/**
 * Utility for reading Varints in EBML elements.
 */
public final class EbmlVarintReader {
  /**
   * Masks, i.e. (2^7, 2^6, 2^5, 2^4, 2^3, 2^2, 2^1, 2^0).
   */
  public static final long[] MASKS =
      { 0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L };

  /**
   * Eight bytes is the longest varint whose value fits a long.
   */
  public final byte[] buffer;
  /**
   * 0 means the next call reads the first byte. 1 means the length is known and buffer[0] is
   * already filled, so a repeated call resumes with the remaining bytes.
   */
  public int stage;
  public int varintLength;

  /**
   * Constructs an instance.
   */
  public EbmlVarintReader() {
    buffer = new byte[8];
  }

  /**
   * Reads, decodes and returns a varint from the provided input stream.
   *
   * @param input The input stream from which to read the varint.
   * @param allowEndOfInput Passed to the read of the first byte.
   * @param removeLengthMask Whether to remove the highest order bit set in the representation when decoding.
   * @param maximumLength The maximum varint length. If a longer varint is encountered, -2 is returned.
   * @return The decoded value, or -1 if the first byte could not be read.
   * @throws IOException If an error occurs reading from the input.
   * @throws InterruptedException If interrupted while reading from the input.
   */
  public long readVarint(zzapn input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength)
      throws IOException, InterruptedException {
    if (stage == 0) {
      if (!input.b(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }
      // The highest set bit gives the length. Examples: 0x81 is 1 byte, 0x40 is 2 bytes, 0x1A is 4
      // bytes.
      varintLength = lengthOf(buffer[0] & 0xFF);
      // A zero first byte has no marker; stage stays 0.
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      stage = 1;
    }
    // The remaining bytes of an over-long varint are not read from input.
    if (varintLength > maximumLength) {
      stage = 0;
      return -2L;
    }
    if (varintLength != 1) {
      input.b(buffer, 1, varintLength - 1, false);
    }
    stage = 0;
    return decodeValue(buffer, varintLength, removeLengthMask);
  }

  /**
   * Returns the length for the varint in {@code value}, or -1 if no length mask is found.
   * @return The length in [1, 8], or -1 if no length mask is found.
   */
  public static int lengthOf(int value) {
    for (int i = 0; i < 8; i++) {
      if ((value & MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Decodes and returns the value of the EBML varint stored in the provided byte array.
   *
   * @param data the byte array where the varint is stored.
   * @param varintLength the length of the varint (must be representable by a {@code long}
   *     result, so between 1 and 8 bytes).
   * @param removeLengthMask whether to remove the bit set to encode {@code varintLength} in the
   *     first byte.
   * @return the decoded value.
   */
  public static long decodeValue(byte[] data, int varintLength,
      boolean removeLengthMask) {
    // Example: bytes 0x40 0x02 of length 2 give 2 with the mask removed, 16386 without.
    long accumulatedValue = data[0] & 0xFF;
    if (removeLengthMask) {
      accumulatedValue &= ~MASKS[varintLength - 1];
    }
    for (int i = 1; i < varintLength; i++) {
      accumulatedValue <<= 8;
      accumulatedValue |= data[i] & 0xFF;
    }
    return accumulatedValue;
  }

  /**
   * Resets the current value being parsed.
   */
  public void reset() {
    // Discards a partially read varint, so the next read starts from a fresh first byte.
    stage = 0;
    varintLength = 0;
  }

  /**
   * Returns the length of the varint currently being parsed.
   */
  public int getLength() {
    return varintLength;
  }

}
