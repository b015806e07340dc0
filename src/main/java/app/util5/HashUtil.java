/*
 * Turns a string into hex text of its message digest. The algorithm name and the digit table are
 * strings decoded at runtime.
 */
package app.util5;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    /**
     * Indexed by values 0 to 15, so the decoded text needs at least 16 characters.
     */
    public static String hexDigits = text.StringDecoder.decode("fDFFM1w1UjddOVNiOWQGZg==", "eJurxn34");

    public static String hashString(String s) {
        String result = "";
        try {
            MessageDigest messagedigest = MessageDigest
                    .getInstance(text.StringDecoder.decode("CEQ1", "4LTSvpJi"));

            // The bytes use the platform default charset. A null s throws NullPointerException,
            // which the catch does not cover.
            messagedigest.update(s.getBytes(), 0, s.getBytes().length);
            byte[] digestBytes = messagedigest.digest();
            if (digestBytes != null) {
                StringBuffer sb = new StringBuffer(2 * digestBytes.length);
                for (int i = 0; i < digestBytes.length; i++) {
                    byte bt = digestBytes[i];
                    // The mask strips sign extension. Byte 0xA7 is -89, >> 4 gives -6, and & 0x0f
                    // gives 10; the low nibble is 7. Each byte adds two characters, high nibble
                    // first.
                    sb.append(hexDigits.charAt((bt >> 4) & 0x0f));
                    sb.append(hexDigits.charAt(bt & 0x0f));
                }
                result = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Empty when the algorithm is unavailable.
        return result;
    }
}
