// Stand-in for the in-app billing service interface (shortened name kept as the code calls it).
// The billing service is not rebuilt: com.a.a.a.b.a gives a plain stand-in that answers unpaid;
// a test that wants an owned purchase implements this interface itself.
package com.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

public interface a {

    /**
     * Owned purchases of the given type: RESPONSE_CODE and INAPP_PURCHASE_DATA_LIST
     * (an ArrayList of purchase data strings).
     */
    Bundle a(int api, String packageName, String type, String continuationToken) throws RemoteException;

    /** Buy intent for a sku: RESPONSE_CODE and BUY_INTENT (a PendingIntent). */
    Bundle a(int api, String packageName, String sku, String type, String payload) throws RemoteException;
}
