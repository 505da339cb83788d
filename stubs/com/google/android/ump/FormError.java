// Stand-in for the User Messaging Platform's error (not served here): a() is its code, b() its message.
package com.google.android.ump;

public class FormError {

    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
