/*
 * Stand-in for the IronSource ad-quality SDK: an ad service is not rebuilt here. It logs what it
 * is started with and reports a successful start.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;
import android.util.Log;

public class IronSourceAdQuality {

    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        Log.d("IronSourceAdQuality", "initialize " + appKey + " testMode=" + config.testMode);
        if (config.initListener != null) {
            config.initListener.adQualitySdkInitSuccess();
        }
    }
}
