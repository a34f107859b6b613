/*
 * Stand-in for the IronSource ad-quality SDK's init listener: an ad service is not rebuilt here.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {

    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
