package com.altetec.petown;

import java.lang.reflect.Field;

public class HookUtil {

    // Only reads the client's "mService" field; the payload is not applied.
    public static void doSetPayloadToBillingClient(Object billingClient, String payload) {
        Field f = null;
        try {
            // Only fields declared on the exact runtime class are found. A missing field or a null
            // client lands in the catch.
            f = billingClient.getClass().getDeclaredField("mService");
            f.setAccessible(true);
            f.get(billingClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
