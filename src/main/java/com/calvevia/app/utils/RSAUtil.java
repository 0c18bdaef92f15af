/*
 * Encrypts a string with a fixed RSA public key stored as Base64-encoded X.509 text and returns
 * the ciphertext as Base64. The key is decoded and rebuilt on every call. Any failure is caught
 * and yields an empty string.
 */
package com.calvevia.app.utils;

import android.os.Build;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * 公钥加密
     *
     * @param content  需要加密的内容
     */
    public static String encryption(String content) {

        String publicKeyString = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuXM8tfWnb3oy13NBqoiy/IMUsCrScT6XczZL9ftVJ6dh12oiiDX9FiZ8tRJe7C+v50mQCdvfkQO/TSRnOQWXTbOCyXwx4zOqmHZ87zRMG11nqEFWoGMda5cSz/PXzmIaez7pezkkmJWQ+rX8P/PYPf68FIQv0yS5rNwdMkpWB/owwT68cu/bEyR1AY0k2wq6mGzLlmgZV4E1fKiQ7gYapKtTBvmQRsrx/kSJvHMDuDVHCYaImc2oYp7lwitECsw7DCBu7dWHlzMAtyDjlleIPXYgIFKmUaBm0Lu7/6Q4l9/zdKmLuvIgyzjNB1lFx5LJYgYjH/eHQXKdCrr5VoDfswIDAQAB";
        try {
            byte[] publicKeyBytes = Base64.decode(publicKeyString.getBytes(), Base64.NO_WRAP);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory;
            // From Android P on, the default provider supplies the key factory; below P it is
            // requested from the "BC" provider by name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                keyFactory = KeyFactory.getInstance("RSA");
            } else {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            }

            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            // PKCS#1 v1.5 padding adds random bytes, so the same input gives different output each
            // time. Input may be at most the modulus length in bytes minus 11; longer content
            // makes doFinal throw, and the method returns "".
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,pubKey);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] publicEncrypt = cipher.doFinal(content.getBytes());
            return Base64.encodeToString(publicEncrypt, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

}
