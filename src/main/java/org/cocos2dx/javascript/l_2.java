/*
 * Checks a purchase by verifying an RSA signature with SHA-1 over the signed data, against the
 * public key below. Any missing input or crypto failure returns false instead of throwing, so
 * callers only need to branch on the result.
 */
package org.cocos2dx.javascript;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** The purchase signature check: Google Play signs each purchase's data with the app's key. */
public class l_2 {

    private static final String TAG = "l_2";

    // The app's Google Play public key (Base64 X.509). It is the publisher's and is not in this
    // project, so no purchase passes the check until it is filled in.
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    /**
     * Returns true only when the Base64-decoded signature verifies over the UTF-8 bytes of
     * signedData.
     */
    public static boolean c(String signedData, String signature) {
        // An empty key, data or signature ends the check here, before any key parsing.
        if (TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing key, data or signature.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w(TAG, "Purchase verification failed: " + e);
            return false;
        }
    }
}
