// Stand-in for org.libpag.PAGText of libpag (com.tencent.tav:libpag): the text of one text layer.
package org.libpag;

public class PAGText {
  public String text = "";
  public String fontFamily = "";
  public String fontStyle = "";
}
