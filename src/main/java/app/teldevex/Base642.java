package app.teldevex;

import java.nio.charset.Charset;

/**
 * Base64 alphabet lookup tables and validation.
 */
public class Base642 {

  /**
   * Lookup table that translates 6-bit positive integer
   * index values into their Base64 alphabet equivalents.
   */
  public static byte[] ENCODE_TABLE = null;

  /**
   * Lookup table that translates characters of the Base64 alphabet
   * into their 6-bit positive integer equivalents. Characters that
   * are not in the Base64 alphabet but fall within the bounds of the
   * array are translated to -1.
   */
  public static byte[] DECODE_TABLE = null;

  static {
    Charset.defaultCharset();

    DECODE_TABLE = new byte[255];
    ENCODE_TABLE = new byte[64];
    int i;
    int j;
    // Every entry starts at -1, so any byte outside the alphabet reads as invalid.
    for (i = 0; i < 255; i++) {
      DECODE_TABLE[i] = -1;
    }
    // Letters map to 0-25, e.g. 'C' (67) becomes 2.
    for (i = 90; i >= 65; i--) {// A-Z
      DECODE_TABLE[i] = (byte) (i - 65);
    }
    for (i = 122; i >= 97; i--) {// a-z
      DECODE_TABLE[i] = (byte) (i - 97 + 26);
    }
    // Digits map to 52-61, e.g. '7' (55) becomes 59.
    for (i = 57; i >= 48; i--) {// 0-9
      DECODE_TABLE[i] = (byte) (i - 48 + 52);
    }
    DECODE_TABLE[43] = 0x3E; // +
    DECODE_TABLE[47] = 0x3F; // /
    // The encode table is the inverse: indexes 0-63 back to the same characters.
    for (i = 0; i <= 25; i++) {
      ENCODE_TABLE[i] = (byte) ('A' + i);
    }
    for (i = 26, j = 0; i <= 51; i++, j++) {
      ENCODE_TABLE[i] = (byte) ('a' + j);
    }
    for (i = 52, j = 0; i <= 61; i++, j++) {
      ENCODE_TABLE[i] = (byte) ('0' + j);
    }
    ENCODE_TABLE[62] = 0x2B; // +
    ENCODE_TABLE[63] = 0x2F; // /
  }

  /**
   * Tests a given byte array to see if it contains
   * only valid characters within the Base64 alphabet.
   *
   * @param arrayOctet byte array to test
   * @return {@code true} if the byte array contains only valid
   * characters in the Base64 alphabet or is empty;
   * {@code false}, otherwise
   */
  public static boolean isValidBase64(byte[] arrayOctet) {
    if (arrayOctet.length == 0) {
      return true;
    }
    for (int i = 0; i < arrayOctet.length; i++) {
      // '=' is accepted at any position, so this checks characters only, not padding placement or
      // length.
      if (arrayOctet[i] != '=' && !isValidBase64(arrayOctet[i])) {
        return false;
      }
    }
    return true;
  }

  private static boolean isValidBase64(byte octet) {
    // Negative bytes fail the range check before indexing, so the table is never read out of
    // bounds.
    return ((octet >= 0 && octet < DECODE_TABLE.length
        && DECODE_TABLE[octet] != -1));
  }

}
