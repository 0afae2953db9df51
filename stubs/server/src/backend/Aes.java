// Stand-in for the association's backend server: the AES scheme the app's com.fast.association.utils.AESUtil
// uses, "AES/ECB/PKCS5Padding", key = UTF-8 bytes, text = standard Base64.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Aes {
    static final String KEY = "fastassoc2021key";

    private Aes() {
    }

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null for null or garbage. A query decoded as a form turns '+' into ' '. */
    static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim().replace(' ', '+');
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(t)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
