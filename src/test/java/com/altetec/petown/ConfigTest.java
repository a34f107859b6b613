/*
 * Checks that Config lists 44 product ids, that skuMap has 44 distinct values all among those ids,
 * and the value of one sample key.
 */
package com.altetec.petown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class ConfigTest {

    @Test
    public void everySkuMapValueIsAProductId() {
        assertEquals(44, Config.SKU_ID_All.length);
        assertEquals(44, new HashSet<>(Config.skuMap.values()).size());
        assertTrue(Arrays.asList(Config.SKU_ID_All).containsAll(Config.skuMap.values()));
        assertEquals("com.valley.ait.ios_24", Config.skuMap.get("10654621"));
    }
}
