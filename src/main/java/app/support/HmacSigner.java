/*
 * Computes an HMAC-SHA1 of the text keyed by the password and returns it as lowercase hex; toHex
 * only formats the digest.
 */
package app.support;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    private static String toHex(final byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte part : bytes) {
            // Each byte gives two digits, high nibble first; masking with 0xF drops sign
            // extension, so byte -1 becomes "ff".
            result.append(Character.forDigit((part >>> 4) & 0xF, 16));
            result.append(Character.forDigit(part & 0xF, 16));
        }
        return result.toString();
    }

    public static String sign(final String text, final String password)
                throws InvalidKeyException, NoSuchAlgorithmException {
        // Key and text are encoded with the platform default charset.
        SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), "HmacSHA1");

        Mac mac = Mac.getInstance("HmacSHA1");

        mac.init(keySpec);

        final byte[] result = mac.doFinal(text.getBytes());

        return toHex(result);
    }
}
