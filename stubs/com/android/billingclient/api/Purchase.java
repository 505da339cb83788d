// Stand-in for Google Play Billing's purchase (not served here), made from its original JSON and
// signature as the store hands them over: a original JSON, b state (1 = purchased), c token,
// d signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String a() {
        return originalJson;
    }

    public int b() {
        return json.optInt("purchaseState");
    }

    public String c() {
        return json.optString("purchaseToken");
    }

    public String d() {
        return signature;
    }
}
