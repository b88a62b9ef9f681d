// Stand-in for the unserved User Messaging Platform SDK (com.google.android.ump); consent is never required.
package com.google.android.ump;

public class FormError {
    /**
     * Both arguments are dropped; the SDK's FormError keeps the code and message.
     */
    public FormError(int errorCode, String message) {
    }
}
