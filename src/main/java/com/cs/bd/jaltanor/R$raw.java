/*
 * Gives each raw entry name a fixed int identifier with the upper half 0x7f11 and low halves that
 * count up by one, from 0x0000 to 0x0015, in name order.
 */
package com.cs.bd.jaltanor;

public final class R$raw {
  public static final int color_fragment_shader = 0x7f110000;

  public static final int color_vertex_shader = 0x7f110001;

  public static final int effect_blend_fragment_shader = 0x7f110002;

  public static final int effect_blend_vertex_shader = 0x7f110003;

  /**
   * The six face_fake fields hold the unbroken values 0x04 to 0x09, which are their name digits 0
   * to 5 plus four.
   */
  public static final int face_fake_0 = 0x7f110004;

  public static final int face_fake_1 = 0x7f110005;

  public static final int face_fake_2 = 0x7f110006;

  public static final int face_fake_3 = 0x7f110007;

  public static final int face_fake_4 = 0x7f110008;

  public static final int face_fake_5 = 0x7f110009;

  /**
   * Each fragment name pairs with its vertex name because 'f' sorts before 'v', so each pair has
   * adjacent values.
   */
  public static final int flash_fragment_shader = 0x7f11000a;

  public static final int flash_vertex_shader = 0x7f11000b;

  public static final int keep = 0x7f11000c;

  public static final int sig_keep = 0x7f11000d;

  public static final int texture_animation_fragment_shader = 0x7f11000e;

  public static final int texture_animation_vertex_shader = 0x7f11000f;

  public static final int texture_fragment_shader = 0x7f110010;

  public static final int texture_radialblur_fragment_shader = 0x7f110011;

  public static final int texture_vertex_shader = 0x7f110012;

  public static final int vertex_texture_translate_shader = 0x7f110013;

  public static final int video_open = 0x7f110014;

  public static final int zeus_keep_res_live = 0x7f110015;

  private R$raw() {}
}
