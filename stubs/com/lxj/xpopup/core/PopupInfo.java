// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.Color;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public boolean isDarkTheme = false;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public boolean isDestroyOnDismiss = false;
    /**
     * Neither field is read by these stub popups, which show and dismiss without the animation
     * XPopup plays.
     */
    public PopupAnimation popupAnimation = null;
    public int animationDuration = -1;
    public Boolean autoOpenSoftInput = false;
    public boolean isRequestFocus = true;
}
