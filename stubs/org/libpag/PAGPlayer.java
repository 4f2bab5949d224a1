// Stand-in for org.libpag.PAGPlayer of libpag (com.tencent.tav:libpag), whose renderer is native.
// It keeps the composition, the surface and the progress; flush draws nothing, as there is no
// renderer here, and says so by returning false.
package org.libpag;

public class PAGPlayer {
  private PAGComposition composition;
  private PAGSurface surface;
  private double progress;

  public PAGComposition getComposition() {
    return composition;
  }

  public void setComposition(PAGComposition composition) {
    this.composition = composition;
  }

  public PAGSurface getSurface() {
    return surface;
  }

  public void setSurface(PAGSurface surface) {
    this.surface = surface;
  }

  /** Progress from 0 to 1; values outside are clamped. */
  public void setProgress(double value) {
    progress = Double.isNaN(value) ? 0 : Math.max(0, Math.min(1, value));
  }

  public boolean flush() {
    return false;
  }
}
