package com.pritatec.sdk.control;

/**
 * What the game asks of one ad: the ad id, the name of a layout to bind a native ad into (empty
 * for the module's own), and, for interstitials, whether a tap anywhere clicks the ad.
 */
public class Option {
    public boolean fullclick;
    private final String adId;
    private final String layout;

    public Option(String adId, String layout) {
        this.adId = adId;
        this.layout = layout;
    }

    public String getAdId() {
        return adId;
    }

    public String getLayout() {
        return layout;
    }
}
