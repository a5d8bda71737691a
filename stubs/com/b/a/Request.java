// Stand-in for the image-loading library's drawable request, as returned by Loader.a:
// a(view) puts the drawable resource into the ImageView.
package com.b.a;

import android.widget.ImageView;

public class Request {
    final int resId;

    Request(int resId) {
        this.resId = resId;
    }

    /** Shows the drawable in view. */
    public void a(ImageView view) {
        view.setImageResource(resId);
    }
}
