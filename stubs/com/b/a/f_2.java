// Stand-in for the image-loading library's entry class (shortened name kept as the code calls it):
// f_2.a(activity) or f_2.b(context) gives a Loader, Loader.a(resId) a Request, and
// Request.a(imageView) puts that drawable resource into the view.
package com.b.a;

import android.app.Activity;
import android.content.Context;

public class f_2 {

    /** A loader for an activity's views. */
    public static Loader a(Activity activity) {
        return new Loader();
    }

    /** A loader for views under any context. */
    public static Loader b(Context context) {
        return new Loader();
    }
}
