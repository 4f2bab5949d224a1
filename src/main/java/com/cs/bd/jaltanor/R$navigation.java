/*
 * Holds one int identifier, 0x7f0f0000, in a class that cannot be instantiated.
 */
package com.cs.bd.jaltanor;

public final class R$navigation {
  public static final int video_nav = 0x7f0f0000;

  private R$navigation() {}
}
