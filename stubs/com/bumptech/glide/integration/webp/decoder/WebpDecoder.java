// Stand-in for com.bumptech.glide.integration.webp.decoder.WebpDecoder of the Glide WebP integration
// (com.github.zjupure:webpdecoder), whose frame decoding is native. It walks the frames of a
// WebpImage; the sources only ask it for the frame count.
package com.bumptech.glide.integration.webp.decoder;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.integration.webp.WebpImage;

import java.nio.ByteBuffer;

public class WebpDecoder {
  private final GifDecoder.BitmapProvider bitmapProvider;
  private final WebpImage webPImage;
  private final ByteBuffer rawData;
  private final int sampleSize;
  private final WebpFrameCacheStrategy cacheStrategy;

  public WebpDecoder(GifDecoder.BitmapProvider provider, WebpImage webPImage, ByteBuffer rawData,
      int sampleSize, WebpFrameCacheStrategy cacheStrategy) {
    this.bitmapProvider = provider;
    this.webPImage = webPImage;
    this.rawData = rawData;
    this.sampleSize = Math.max(1, sampleSize);
    this.cacheStrategy = cacheStrategy;
  }

  public int getFrameCount() {
    return webPImage.getFrameCount();
  }
}
