// Stand-in for the SDK's Utils: random ids.
package live.videosdk.rtc.android.lib;

import java.security.SecureRandom;

public class Utils {
  private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  /** A string of the given length drawn from lower-case letters and digits. */
  public static String getRandomString(int length) {
    StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
    return sb.toString();
  }
}
