/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): the SDK's start configuration. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final TTCustomController customController;

    private TTAdConfig(Builder builder) {
        customController = builder.customController;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    /**
     * Keeps only customController; the SDK builder also sets appId and more.
     */
    public static final class Builder {
        private TTCustomController customController;

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
