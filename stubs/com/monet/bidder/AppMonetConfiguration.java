/* Stand-in for the AppMonet bidding SDK (com.monet.bidder): no bids are fetched; addBids hands the view back at once. */
package com.monet.bidder;

public class AppMonetConfiguration {
    public final String applicationId;
    public final boolean disableBannerListener;

    AppMonetConfiguration(String applicationId, boolean disableBannerListener) {
        this.applicationId = applicationId;
        this.disableBannerListener = disableBannerListener;
    }

    public static class Builder {
        private String applicationId;
        private boolean disableBannerListener;

        public Builder applicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder disableBannerListener(boolean disable) {
            this.disableBannerListener = disable;
            return this;
        }

        public AppMonetConfiguration build() {
            return new AppMonetConfiguration(applicationId, disableBannerListener);
        }
    }
}
