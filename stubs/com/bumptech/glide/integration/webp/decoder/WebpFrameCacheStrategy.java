// Stand-in for com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy of the Glide WebP
// integration (com.github.zjupure:webpdecoder): how many decoded frames a WebpDecoder keeps.
package com.bumptech.glide.integration.webp.decoder;

public final class WebpFrameCacheStrategy {
  public static final WebpFrameCacheStrategy NONE = new WebpFrameCacheStrategy(0);
  public static final WebpFrameCacheStrategy AUTO = new WebpFrameCacheStrategy(-1);
  public static final WebpFrameCacheStrategy ALL = new WebpFrameCacheStrategy(Integer.MAX_VALUE);

  private final int cacheSize;

  private WebpFrameCacheStrategy(int cacheSize) {
    this.cacheSize = cacheSize;
  }

  public int getCacheSize() {
    return cacheSize;
  }
}
