// Stand-in for the support library's ActivityCompat (shortened name kept as the code calls it):
// runtime permission requests through the framework.
package android.support.v4.b;

import android.app.Activity;

public class a {

    /** Asks the user for the permissions; the answer reaches onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
