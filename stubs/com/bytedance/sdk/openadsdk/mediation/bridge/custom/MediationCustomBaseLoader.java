/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

/** Common part of the custom-network loaders: bidding type and the load result the adapter reports. */
public abstract class MediationCustomBaseLoader {
    private int biddingType;
    private volatile boolean loaded;
    private volatile double loadedPrice;
    private volatile int failCode;
    private volatile String failMessage;
    private volatile String lastEvent;

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void callLoadSuccess() {
        loaded = true;
        lastEvent = "loaded";
    }

    public void callLoadSuccess(double price) {
        loadedPrice = price;
        callLoadSuccess();
    }

    public void callLoadFail(int code, String message) {
        loaded = false;
        failCode = code;
        failMessage = message;
        lastEvent = "load_fail";
    }

    public boolean isLoaded() {
        return loaded;
    }

    public double getLoadedPrice() {
        return loadedPrice;
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public String getLastEvent() {
        return lastEvent;
    }

    protected void event(String name) {
        lastEvent = name;
    }

    public void onDestroy() {
    }
}
