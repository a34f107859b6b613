/*
 * Checks InfoParser.jsonToInfo on a full order, an empty object and a JSON array. Robolectric
 * supplies a working org.json, which plain JVM unit tests have only as stubs.
 */
package com.altetec.petown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoParserTest {

    @Test
    public void fullOrder() throws JSONException {
        Info info = InfoParser.jsonToInfo("{\"orderId\":\"A-17\",\"goodId\":\"10654595\","
                + "\"goodName\":\"[ffea35]Gem[-]\",\"serverId\":\"s1\",\"roleName\":\"Kit\",\"price\":699,"
                + "\"extraDate\":\"x\",\"vipLv\":\"3\",\"isFirstPay\":true}");

        assertEquals("A-17", info.getOrderId());
        assertEquals("10654595", info.getGoodId());
        // The bracketed markup around the name is expected to be stripped, leaving only Gem.
        assertEquals("Gem", info.getGoodName());
        assertEquals("s1", info.getServerId());
        assertEquals("Kit", info.getRoleName());
        // The integer price 699 is expected as 6.99, so hundredths become whole units.
        assertEquals(6.99, info.getPrice(), 1e-9);
        // The key spelled extraDate is expected to fill getExtraData.
        assertEquals("x", info.getExtraData());
        assertEquals("3", info.getVipLv());
        assertTrue(info.isFirstPay());
    }

    @Test
    public void missingKeysGiveDefaults() throws JSONException {
        Info info = InfoParser.jsonToInfo("{}");

        // Missing string keys are expected to give empty strings, while userName stays null.
        assertEquals("", info.getOrderId());
        assertEquals("", info.getGoodName());
        assertEquals(0, info.getPrice(), 0);
        assertFalse(info.isFirstPay());
        assertNull(info.getUserName());
    }

    @Test(expected = JSONException.class)
    public void textThatIsNotAnObjectIsRefused() throws JSONException {
        // A top-level array is expected to throw JSONException instead of being parsed.
        InfoParser.jsonToInfo("[1, 2]");
    }
}
