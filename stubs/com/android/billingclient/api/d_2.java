// Stand-in for Google Play Billing's result (not served here): c() is the response code (0 OK,
// 1 cancelled, 2 to 8 as the app's messages say), a() the debug message.
package com.android.billingclient.api;

public class d_2 {

    private final int responseCode;
    private final String debugMessage;

    public d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int c() {
        return responseCode;
    }

    public String a() {
        return debugMessage;
    }
}
