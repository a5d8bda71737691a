// Stand-in for the bottom-bar library's tab item (shortened name kept as the code calls it):
// the icon (a drawable resource) and title of one tab of the bar b.
package com.roughike.bottombar;

public class k {
    final int iconRes;
    final String title;

    public k(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
