/*
 * Gives each XML entry name a fixed int identifier with the upper half 0x7f15 and low halves from
 * 0x0000 to 0x0011, one per field in name order.
 */
package com.cs.bd.jaltanor;

public final class R$xml {
  public static final int anythink_bk_gdt_file_path = 0x7f150000;

  public static final int anythink_bk_tt_file_path = 0x7f150001;

  public static final int anythink_file_paths = 0x7f150002;

  public static final int bd_file_paths = 0x7f150003;

  public static final int filepath = 0x7f150004;

  public static final int gdt_file_path = 0x7f150005;

  public static final int ksad_file_paths = 0x7f150006;

  public static final int network_security_config = 0x7f150007;

  public static final int nm_network_security_config = 0x7f150008;

  public static final int nmssp_file_path = 0x7f150009;

  public static final int pangle_file_paths = 0x7f15000a;

  public static final int provider_paths = 0x7f15000b;

  public static final int sigmob_provider_paths = 0x7f15000c;

  /**
   * standalone_badge comes before its longer variants, and by text order the gravity variants
   * bottom_end, bottom_start and top_start all come before offset.
   */
  public static final int standalone_badge = 0x7f15000d;

  public static final int standalone_badge_gravity_bottom_end = 0x7f15000e;

  public static final int standalone_badge_gravity_bottom_start = 0x7f15000f;

  public static final int standalone_badge_gravity_top_start = 0x7f150010;

  public static final int standalone_badge_offset = 0x7f150011;

  private R$xml() {}
}
