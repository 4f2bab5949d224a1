/* Stand-in for the Amazon Publisher Services ad SDK (com.amazon.device.ads): answers bid requests locally on the main looper, no network. */
package com.amazon.device.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(DTBAdSize[] sizes) {
        this.sizes = sizes == null ? Collections.emptyList() : Arrays.asList(sizes);
    }

    public List<DTBAdSize> getDTBAds() {
        return sizes;
    }
}
