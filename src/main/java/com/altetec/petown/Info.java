/*
 * Mutable record of one purchase and the player behind it, covering order and product ids, server,
 * zone, user and role details, price, VIP data and currency balances. Every field is public and
 * most also have a getter and setter. A shared instance is available through getInstance, but the
 * constructor is public too, so separate objects, such as the ones InfoParser builds, do not
 * change the shared one. Only two getters change the stored value: getGoodName removes two bracket
 * tokens and getPrice divides by 100.
 */
package com.altetec.petown;

public class Info {
    public String orderId;

    public String goodId;

    public String goodName;

    public String serverId;

    public String serverName;

    public String userId;

    public String userName;

    public String roleId;

    public String roleLv;

    public String roleName;

    public String guildName;

    public String roleCreateTime;

    public String gameVer;

    public String zoneId;

    public String zoneName;

    /**
     * Holds the raw amount; getPrice returns it divided by 100, but reading the public field
     * directly gives the undivided value.
     */
    public double price;

    public String extraData;

    public String vipLv;

    public boolean isFirstPay;

    /**
     * Kept as a String, not a boolean, so callers compare its text.
     */
    public String isAppstore;

    public String crystalLeft;

    public String goldLeft;

    public String balance;

    public String vipExpVal;

    public String vipExpPercent;

    /**
     * Every call returns the same object; the holder class below is initialised by the JVM only on
     * first access, so that object is created lazily and exactly once.
     */
    public static Info getInstance(){
        return InfoInstance.INSTANCE;
    }

    private static class InfoInstance{
        private static final Info INSTANCE = new Info();
    }

    /**
     * A new object starts with every String field null, price 0 and isFirstPay false.
     */
    public Info() {
    }

    public boolean isFirstPay() {
        return isFirstPay;
    }

    public void setFirstPay(boolean firstPay) {
        isFirstPay = firstPay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLv(String roleLv) {
        this.roleLv = roleLv;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setGameVer(String gameVer) {
        this.gameVer = gameVer;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getVipLv() {
        return vipLv;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        // Removes every occurrence of the two tokens, so "[ffea35]Pack[-]" becomes "Pack". It
        // throws NullPointerException if goodName was never set; InfoParser always sets at least
        // "", so parsed objects avoid this.
        return goodName.replace("[ffea35]", "").replace("[-]", "");
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLv() {
        return roleLv;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getGameVer() {
        return gameVer;
    }

    public double getPrice() {
        // The division is in double, so a stored 600 returns 6.0 and 99 returns 0.99.
        return price / 100;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getIsAppstore() {
        return isAppstore;
    }

    public void setIsAppstore(String isAppstore) {
        this.isAppstore = isAppstore;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCrystalLeft() {
        return crystalLeft;
    }

    public void setCrystalLeft(String crystalLeft) {
        this.crystalLeft = crystalLeft;
    }

    public String getGoldLeft() {
        return goldLeft;
    }

    public void setGoldLeft(String goldLeft) {
        this.goldLeft = goldLeft;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVipExpPercent() {
        return vipExpPercent;
    }

    public void setVipExpPercent(String vipExpPercent) {
        this.vipExpPercent = vipExpPercent;
    }

    public String getVipExpVal() {
        return vipExpVal;
    }

    public void setVipExpVal(String vipExpVal) {
        this.vipExpVal = vipExpVal;
    }

    @Override
    public String toString() {
        // Includes 13 of the 25 fields and prints the stored values, so price appears undivided
        // and goodName keeps its bracket tokens. User name, guild, zone, role creation time,
        // first-pay flag, app-store flag, currency and VIP experience fields are left out.
        return "Info{" +
                "orderId='" + orderId + '\'' +
                ", goodId='" + goodId + '\'' +
                ", goodName='" + goodName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", userId='" + userId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleLv='" + roleLv + '\'' +
                ", roleName='" + roleName + '\'' +
                ", gameVer='" + gameVer + '\'' +
                ", price=" + price +
                ", extraData='" + extraData + '\'' +
                ", vipLv='" + vipLv + '\'' +
                '}';
    }
}
