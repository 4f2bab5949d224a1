// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): the state a popup is in.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
