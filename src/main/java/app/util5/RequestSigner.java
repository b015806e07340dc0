/*
 * Builds a parameter string from a string resource, the package name, the lock type, the locale
 * and the device id. It then appends the output of AppUtils.bytesToHex for an encrypted copy of
 * the stored lock password or pattern. The cipher key and IV both come from the first 16
 * characters that HashUtil.hashString returns for a prefixed device id. The method returns null
 * when that string is shorter than 16 characters or encryption fails, so callers must handle a
 * null result.
 */
package app.util5;

import android.content.Context;

import app.analytics.AppUtils;
import lock.LockSettings;

import text.StringDecoder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {

    static {
        // Runs three decode calls when the class loads and discards their results.
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static String buildSignedParams(Context context) {
        StringBuffer temp = new StringBuffer();
        // Each value is read through its own getInstance call; deviceId feeds both a plain
        // parameter and the token input.
        String deviceId = LockSettings.getInstance(context).deviceId;
        String signingKey = LockSettings.getInstance(context).password;
        // For a pattern lock, the pattern replaces the password as the text that gets encrypted.
        if (LockSettings.getInstance(context).isPatternLock()) {
            signingKey = LockSettings.getInstance(context).pattern;
        }
        temp.append(StringDecoder.decode("", ""));
        // The single-argument URLEncoder.encode uses the platform default charset.
        temp.append(URLEncoder.encode(context.getResources().getString(2131886600)));

        temp.append(StringDecoder.decode("", ""));
        temp.append(context.getPackageName());

        temp.append(StringDecoder.decode("", ""));
        if (LockSettings.getInstance(context).isPatternLock()) {
            temp.append(StringDecoder.decode("", ""));
        } else {
            temp.append(StringDecoder.decode("", ""));
        }

        temp.append(StringDecoder.decode("", ""));
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // The country is added only after a non-empty language. A locale with no language adds
        // nothing, and one with a language but no country adds the language alone.
        if (language != null && !language.isEmpty()) {
            temp.append(language);
            if (country != null && !country.isEmpty()) {
                temp.append(StringDecoder.decode("", "").concat(country));
            }
        }

        temp.append(StringDecoder.decode("", ""));
        temp.append(URLEncoder.encode(deviceId));

        temp.append(StringDecoder.decode("", ""));
        String tokenPayload = StringDecoder.decode("", "") + deviceId;
        String token = HashUtil.hashString(tokenPayload);
        // A shorter string cannot supply 16 IV bytes, so the method stops before any encryption
        // and returns null.
        if (token == null || token.isEmpty() || token.length() < 16) {
            return null;
        }
        String ivString = token.substring(0, 16);
        byte[] encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""));
            String keyHex = AppUtils.bytesToHex(signingKey.getBytes(StandardCharsets.UTF_8));
            // pad with NUL characters up to the next 16-char block
            int padLength = 16 - (keyHex.length() % 16);
            for (int index = 0; index < padLength; index++) {
                keyHex += '\0';
            }

            byte[] plainText = keyHex.getBytes(StandardCharsets.UTF_8);
            // The key is built from the same 16 characters as the IV, taken as UTF-8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(
                    ivString.getBytes(StandardCharsets.UTF_8),
                    StringDecoder.decode("", ""));
            IvParameterSpec ivSpec = new IvParameterSpec(ivString.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encrypted = cipher.doFinal(plainText);
        } catch (Exception error) {
            error.printStackTrace();
        }
        if (encrypted == null) {
            return null;
        }
        // The ciphertext goes last, passed through the same bytesToHex conversion as the key text.
        temp.append(AppUtils.bytesToHex(encrypted));

        return temp.toString();
    }

}
