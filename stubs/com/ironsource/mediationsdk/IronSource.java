/*
 * Stand-in for the IronSource mediation SDK: an ad service is not rebuilt here. It logs what it is
 * started with and shows no ads.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class IronSource {

    private static final String TAG = "IronSource";

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public interface InitializationListener {
        void onInitializationComplete();
    }

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        Log.d(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
        listener.onInitializationComplete();
    }

    /**
     * Only logs here; the mediation SDK uses these calls to follow the activity's pause and
     * resume.
     */
    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }
}
