/*
 * Stand-in for the IronSource ad-quality SDK's init error: an ad service is not rebuilt here, and
 * this stand-in never fails.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
}
