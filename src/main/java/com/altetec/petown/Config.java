/*
 * Holds fixed product lookup data, built once when the class is first loaded: an ordered array of
 * 44 SKU strings and a map from numeric string keys to those same 44 SKUs. The array and the map
 * list the SKUs in the same order, so each map value is also an entry of the array. Nothing here
 * is computed at run time; callers read the static members directly.
 */
package com.altetec.petown;

import java.util.HashMap;
import java.util.Map;

public class Config {

    public static final String BASE_64_ENCODED_PUBLIC_KEY="YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Index i holds the SKU whose suffix is i + 1, so index 0 is ios_1 and index 43 is ios_44; the
     * blank lines only group entries and do not affect indexing.
     */
    public static final String SKU_ID_All[] = {
            "com.valley.ait.ios_1",
            "com.valley.ait.ios_2",
            "com.valley.ait.ios_3",
            "com.valley.ait.ios_4",
            "com.valley.ait.ios_5",
            "com.valley.ait.ios_6",
            "com.valley.ait.ios_7",
            "com.valley.ait.ios_8",

            "com.valley.ait.ios_9",
            "com.valley.ait.ios_10",
            "com.valley.ait.ios_11",
            "com.valley.ait.ios_12",
            "com.valley.ait.ios_13",
            "com.valley.ait.ios_14",
            "com.valley.ait.ios_15",
            "com.valley.ait.ios_16",

            "com.valley.ait.ios_17",
            "com.valley.ait.ios_18",
            "com.valley.ait.ios_19",
            "com.valley.ait.ios_20",

            "com.valley.ait.ios_21",
            "com.valley.ait.ios_22",
            "com.valley.ait.ios_23",
            "com.valley.ait.ios_24",

            "com.valley.ait.ios_25",
            "com.valley.ait.ios_26",
            "com.valley.ait.ios_27",
            "com.valley.ait.ios_28",
            "com.valley.ait.ios_29",
            "com.valley.ait.ios_30",
            "com.valley.ait.ios_31",
            "com.valley.ait.ios_32",
            "com.valley.ait.ios_33",
            "com.valley.ait.ios_34",
            "com.valley.ait.ios_35",
            "com.valley.ait.ios_36",
            "com.valley.ait.ios_37",

            "com.valley.ait.ios_38",
            "com.valley.ait.ios_39",
            "com.valley.ait.ios_40",
            "com.valley.ait.ios_41",
            "com.valley.ait.ios_42",
            "com.valley.ait.ios_43",
            "com.valley.ait.ios_44",
    };

    /**
     * Keys are strings, so a lookup must pass the exact text, such as "10654595"; an unknown key,
     * or the same digits with surrounding spaces, gives null. The final modifier fixes only the
     * reference, so entries can still be added or replaced at run time.
     */
    public static final Map<String, String> skuMap = new HashMap<>();

    static {

        // Keys are not consecutive, so a SKU cannot be derived from a key by adding an offset:
        // 10654603 and 10654604 are absent, which puts ios_8 at 10654602 and ios_9 at 10654605.
        skuMap.put("10654595", "com.valley.ait.ios_1");
        skuMap.put("10654596", "com.valley.ait.ios_2");
        skuMap.put("10654597", "com.valley.ait.ios_3");
        skuMap.put("10654598", "com.valley.ait.ios_4");
        skuMap.put("10654599", "com.valley.ait.ios_5");
        skuMap.put("10654600", "com.valley.ait.ios_6");
        skuMap.put("10654601", "com.valley.ait.ios_7");
        skuMap.put("10654602", "com.valley.ait.ios_8");
        skuMap.put("10654605", "com.valley.ait.ios_9");
        skuMap.put("10654606", "com.valley.ait.ios_10");
        skuMap.put("10654607", "com.valley.ait.ios_11");
        skuMap.put("10654608", "com.valley.ait.ios_12");
        skuMap.put("10654609", "com.valley.ait.ios_13");
        skuMap.put("10654610", "com.valley.ait.ios_14");
        skuMap.put("10654611", "com.valley.ait.ios_15");
        skuMap.put("10654612", "com.valley.ait.ios_16");
        skuMap.put("10654613", "com.valley.ait.ios_17");
        skuMap.put("10654614", "com.valley.ait.ios_18");
        skuMap.put("10654615", "com.valley.ait.ios_19");
        skuMap.put("10654616", "com.valley.ait.ios_20");
        skuMap.put("10654617", "com.valley.ait.ios_21");
        skuMap.put("10654618", "com.valley.ait.ios_22");
        skuMap.put("10654619", "com.valley.ait.ios_23");
        // 10654620 is skipped here, so ios_23 and ios_24 sit two keys apart.
        skuMap.put("10654621", "com.valley.ait.ios_24");
        // ios_25 through ios_37 use a separate 107046xx run of keys, 10704622 to 10704634, one key
        // per SKU.
        skuMap.put("10704622", "com.valley.ait.ios_25");
        skuMap.put("10704623", "com.valley.ait.ios_26");
        skuMap.put("10704624", "com.valley.ait.ios_27");
        skuMap.put("10704625", "com.valley.ait.ios_28");
        skuMap.put("10704626", "com.valley.ait.ios_29");
        skuMap.put("10704627", "com.valley.ait.ios_30");
        skuMap.put("10704628", "com.valley.ait.ios_31");
        skuMap.put("10704629", "com.valley.ait.ios_32");
        skuMap.put("10704630", "com.valley.ait.ios_33");
        skuMap.put("10704631", "com.valley.ait.ios_34");
        skuMap.put("10704632", "com.valley.ait.ios_35");
        skuMap.put("10704633", "com.valley.ait.ios_36");
        skuMap.put("10704634", "com.valley.ait.ios_37");
        // ios_38 through ios_44 return to the 106546xx run, at 10654650 to 10654656.
        skuMap.put("10654650", "com.valley.ait.ios_38");
        skuMap.put("10654651", "com.valley.ait.ios_39");
        skuMap.put("10654652", "com.valley.ait.ios_40");
        skuMap.put("10654653", "com.valley.ait.ios_41");
        skuMap.put("10654654", "com.valley.ait.ios_42");
        skuMap.put("10654655", "com.valley.ait.ios_43");
        skuMap.put("10654656", "com.valley.ait.ios_44");

    }

}
