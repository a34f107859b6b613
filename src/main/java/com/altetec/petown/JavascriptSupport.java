/*
 * Answers calls made from page JavaScript. Each of the three getters reparses the JSON string held
 * in MainActivity.mainActivity.infoType into an Info and returns one field, while getJSReBack only
 * logs the text the page sends back. Because the JSON is reread on every call, the page sees the
 * current value; the two fields keep only the last parse.
 */
package com.altetec.petown;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;

public class JavascriptSupport {
    private Info info;
    private String infoBilling;

    @JavascriptInterface
    public String setParameter() {
        // MainActivity.mainActivity must already be set when the page calls; WebView runs these
        // methods on its own thread, not the UI thread.
        infoBilling = MainActivity.mainActivity.infoType;
        info = JSON.parseObject(infoBilling, Info.class);
        // Dividing by 100.0 gives a decimal string, for example 1999 becomes "19.99" and 100
        // becomes "1.0".
        String amount = String.valueOf(info.price / 100.0);
        Log.e("paypal_js", "setParameter()2：" + amount);
        return amount;
    }

    @JavascriptInterface
    public String setCustom() {
        infoBilling = MainActivity.mainActivity.infoType;
        info = JSON.parseObject(infoBilling, Info.class);
        String custom = info.goodId;
        Log.e("paypal_js", "setCustom()3：" + custom);
        return custom;
    }

    @JavascriptInterface
    public String setOrder() {
        infoBilling = MainActivity.mainActivity.infoType;
        Log.e("paypal_js", "setOrder()1：" + infoBilling);
        info = JSON.parseObject(infoBilling, Info.class);
        String order = info.orderId;
        Log.e("paypal_js", "setOrder()2：" + order);
        return order;
    }

    /**
     * html 返回的数据
     *
     * @param str js return message
     */
    @JavascriptInterface
    public void getJSReBack(String str) {
        Log.e("paypal_js", "js返回的数据：" + str);
    }
}
