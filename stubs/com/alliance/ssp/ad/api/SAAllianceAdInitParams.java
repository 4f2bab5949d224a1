/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    private final boolean debug;

    SAAllianceAdInitParams(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams(debug);
        }
    }
}
