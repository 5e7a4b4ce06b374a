package com.ia.alimentoscinepolis.utils;

import android.provider.Settings;
import android.util.Base64;

import com.ia.alimentoscinepolis.App;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the sensitive preferences. RSA uses the "Cinepolis" key pair that App keeps in its key
 * store; AES, for devices without that key, uses a key derived from the device and package ids.
 * Results are Base64 text. Anything that cannot be encrypted or decrypted gives "".
 */
public class CryptoUtils {

    private static final String KEY_ALIAS = "Cinepolis";
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptRSA(String data) {
        try {
            KeyStore keyStore = App.getInstance().getKeyStore();
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getCertificate(KEY_ALIAS).getPublicKey());
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptRSA(String data) {
        try {
            KeyStore keyStore = App.getInstance().getKeyStore();
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore.getKey(KEY_ALIAS, null));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A fresh random IV goes in front of the cipher text, so the same value encrypts differently
     * each time.
     */
    public static String encryptAES(String data) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data.getBytes(UTF8));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptAES(String data) {
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec aesKey() throws Exception {
        App app = App.getInstance();
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((app.getPackageName() + ":" + deviceId).getBytes(UTF8));
        return new SecretKeySpec(hash, 0, 16, "AES");
    }
}
