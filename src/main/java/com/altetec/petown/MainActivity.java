/*
 * Keeps the latest instance and the game's last order where other screens can reach them, then
 * opens the payment screen.
 */
package com.altetec.petown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's screen. The game hands it an order JSON through pay(), which keeps it in infoType for
 * JavascriptSupport and opens the payment page.
 */
public class MainActivity extends Activity {

    public static MainActivity mainActivity;

    public String infoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance replaces the last one; the field stays null until the first onCreate.
        mainActivity = this;
    }

    public void pay(String orderJson) {
        infoType = orderJson;
        startActivity(new Intent(this, JavaCallJSActivity1.class));
    }
}
