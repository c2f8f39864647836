/*
 * Turns a password into a symmetric key, then encrypts strings to Base64 text and decrypts Base64
 * text back to strings. The algorithm, transformation and charset names come from the
 * cipherSettings table that the static initializer builds at class load, so every instance shares
 * the same settings. encrypt and decrypt work only if the constructor built a key. Any failure in
 * either method returns null instead of throwing.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Cipher2 {
    /**
     * Shared by all instances: class loading sets it to false and every decrypt call sets it to
     * true.
     */
    public static boolean decrypting;
    private static final String[] cipherSettings;
    private SecretKeySpec key;
    /**
     * The key is the digest of the UTF-8 password bytes, cut to its first 16 bytes. If hashing or
     * key creation throws, key stays null, and later cipher calls fail into their null returns.
     */
    public Cipher2(String password) {
        SecretKeySpec tempKey;
        try {
            byte[] rawKey = password.getBytes(StandardCharsets.UTF_8);
            rawKey = Arrays.copyOf(MessageDigest.getInstance(cipherSettings[2]).digest(rawKey), 16);
            tempKey = new SecretKeySpec(rawKey, cipherSettings[4]);
        } catch (Exception e) {
            tempKey = null;
        }
        key = tempKey;
    }

    public String encrypt(String toEncrypt) {
        try {
            Cipher cipher = Cipher.getInstance(cipherSettings[0]);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(toEncrypt.getBytes(cipherSettings[1]));
            // After Base64 encoding, every match of the regular expression held in
            // cipherSettings[6] is removed from the text.
            return Base64.getEncoder().encodeToString(encrypted).replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll(cipherSettings[6], "");
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String toDecrypt) {
        try {
            decrypting = true;
            Cipher cipher = Cipher.getInstance(cipherSettings[5]);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = Base64.getDecoder().decode(toDecrypt.replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", cipherSettings[3]));
            // The plaintext bytes are turned into text with the platform default charset, not the
            // charset named in cipherSettings[1].
            String result = new String(cipher.doFinal(decrypted));
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes the settings table from two length-prefixed blobs.
    static {
        // Each segment is read right after its length char. On the first pass pos goes from -1 to
        // 0 and 20 chars are read; pos then becomes 20, and if that is still inside the data, the
        // char at 20 gives the next length and the next read starts at 21. The table has seven
        // slots, so both blobs together may yield at most seven segments.
        String[] decoded = new String[7];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char partLength = '\u0014';
        int pos = -1;
        int cipherKey = 77;
        boolean secondBlob = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 56;
                        break;
                    case 1:
                        mask = 120;
                        break;
                    case 2:
                        mask = 25;
                        break;
                    case 3:
                        mask = 30;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 41;
                        break;
                    default:
                        mask = 123;
                        break;
                }
                // Each char is XORed with cipherKey ^ mask, and the mask repeats every seven
                // chars. With key 77 the first char uses 77 ^ 56 = 117, and the eighth char uses
                // the same value again.
                chars[j] = (char) (chars[j] ^ (cipherKey ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            pos += partLength;
            if (pos < dataLength) {
                partLength = data.charAt(pos);
                continue;
            }
            if (secondBlob) {
                break;
            }
            // The second blob starts over with key 5 and the same first length of 20. Its entries
            // are appended after those of the first blob.
            data = "";
            dataLength = "".length();
            partLength = '\u0014';
            pos = -1;
            cipherKey = 5;
            secondBlob = true;
        }

        cipherSettings = decoded;
        decrypting = false;
    }
}
