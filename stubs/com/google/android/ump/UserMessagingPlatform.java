// Stand-in for the unserved User Messaging Platform SDK (com.google.android.ump); consent is never required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One instance per process; its status is UNKNOWN until an update succeeds, then NOT_REQUIRED. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                private int status = ConsentStatus.UNKNOWN;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        final OnConsentInfoUpdateSuccessListener onSuccess,
                        OnConsentInfoUpdateFailureListener onFailure) {
                    // The failure listener is never called here, while the SDK calls it when an
                    // update fails.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            status = ConsentStatus.NOT_REQUIRED;
                            onSuccess.onConsentInfoUpdateSuccess();
                        }
                    });
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }
            };
        }
        return consentInformation;
    }

    /** No form is needed, so none can be loaded: the failure listener is told, on the main thread. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            final OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
