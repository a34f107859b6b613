/*
 * Follows one order from MainActivity.pay to the payment page, building the page from the intent
 * that pay starts. The page is expected to load the bundled index.html with JavaScript on and a
 * bridge named newsinfo that answers from the order. Pressing back is expected to open
 * MainActivity and finish the page.
 */
package com.altetec.petown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    @Test
    public void orderFromTheGameReachesThePageAndBackReturnsToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pay("{\"orderId\":\"A-17\",\"goodId\":\"10654595\",\"goodName\":\"Gem\",\"price\":699}");

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JavaCallJSActivity1.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent runs the page as if the system had started it.
        JavaCallJSActivity1 page = Robolectric.buildActivity(JavaCallJSActivity1.class, next).setup().get();
        WebView webView = page.findViewById(R.id.saturn_pay_webprotocol);
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        JavascriptSupport bridge = (JavascriptSupport) shadowOf(webView).getJavascriptInterface("newsinfo");
        assertEquals("A-17", bridge.setOrder());
        assertEquals("10654595", bridge.setCustom());
        // The price 699 is expected back as the text 6.99.
        assertEquals("6.99", bridge.setParameter());

        page.findViewById(R.id.saturn_p_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
