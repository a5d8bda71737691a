// Stand-in for the support library's ContextCompat (shortened name kept as the code calls it):
// colours and permission checks through the framework Context.
package android.support.v4.c;

import android.content.Context;

public class a_2 {

    /** The colour of a colour resource, under the context's theme. */
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
