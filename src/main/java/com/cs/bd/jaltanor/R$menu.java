/*
 * Two fixed int identifiers whose low halves count up from zero.
 */
package com.cs.bd.jaltanor;

public final class R$menu {
  public static final int example_menu = 0x7f0d0000;

  public static final int example_menu2 = 0x7f0d0001;

  private R$menu() {}
}
