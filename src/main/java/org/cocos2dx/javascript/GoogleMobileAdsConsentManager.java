/*
 * Wraps the app's UMP consent state in one shared instance whose ConsentInformation is made from
 * the first context passed. gatherConsent updates that state and shows any required form.
 * canRequestAds and isPrivacyOptionsRequired only read what the update left, so callers run
 * gatherConsent first and check them once its listener has fired.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads through Google's User Messaging Platform. There is one for the
 * app.
 */
public final class GoogleMobileAdsConsentManager {

    private static GoogleMobileAdsConsentManager instance;

    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Later calls ignore their context and return the first instance. Being synchronized keeps two
     * threads from building two instances.
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Updates the user's consent information and, where a form is required, loads and shows it. The
     * listener is called once, with the error or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // On a successful update, the form step runs and passes its own result, an error or null,
        // to the listener. On a failed update, the listener gets the update's error and no form is
        // loaded.
        consentInformation.requestConsentInfoUpdate(
                activity,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
