/*
 * Turns a JSON object string into a new Info. Each missing key falls back to a default, so only
 * text that is not a valid JSON object makes the call throw. The result is never the shared
 * getInstance object.
 */
package com.altetec.petown;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoParser {

    public static Info jsonToInfo(String JSONStr) throws JSONException {

        JSONObject infoJson = new JSONObject(JSONStr);
        String orderId = infoJson.optString("orderId", "");
        String goodId = infoJson.optString("goodId", "");
        String goodName = infoJson.optString("goodName", "");
        String serverId = infoJson.optString("serverId", "");
        String serverName = infoJson.optString("serverName", "");
        String userId = infoJson.optString("userId", "");
        String roleId = infoJson.optString("roleId", "");
        String roleLv = infoJson.optString("roleLv", "");
        String roleName = infoJson.optString("roleName", "");
        String gameVer = infoJson.optString("gameVer", "");
        // Stored as given; Info.getPrice later divides it by 100.
        double  price = infoJson.optDouble("price", 0);
        // The extraData field is filled from the key "extraDate", so input must use that spelling
        // to be picked up.
        String extraData = infoJson.optString("extraDate", "");
        String vipLv = infoJson.optString("vipLv", "");
        boolean isFirstPay = infoJson.optBoolean("isFirstPay", false);

        // A fresh object, so the fields this method does not set (zone, guild, balances and
        // others) stay null.
        Info info = new Info();
        info.setOrderId(orderId);
        info.setGoodId(goodId);
        info.setGoodName(goodName);
        info.setServerId(serverId);
        info.setServerName(serverName);
        info.setUserId(userId);
        info.setRoleId(roleId);
        info.setRoleLv(roleLv);
        info.setRoleName(roleName);
        info.setGameVer(gameVer);
        info.setPrice(price);
        info.setExtraData(extraData);
        info.setVipLv(vipLv);
        info.setFirstPay(isFirstPay);
        return info;
    }
}
