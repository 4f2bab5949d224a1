// Stand-in for com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal of SmartRefreshLayout's
// horizontal module (not served at 2.0.6): a SmartRefreshLayout whose pulls run left and right. The
// sources only test views for this type; this one lays out and refreshes as the
// refresh-layout-kernel SmartRefreshLayout it extends.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
  public SmartRefreshHorizontal(Context context) {
    super(context);
  }

  public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
