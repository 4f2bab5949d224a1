// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): the entry animations a popup can ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom, NoAnimation
}
