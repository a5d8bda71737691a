// Stand-in for the in-app billing service stub (shortened name kept as the code calls it).
// Billing is not rebuilt: b.a gives, whatever binder it gets (null included, as no store is bound
// here), a plain stand-in service that answers unpaid. It owns no purchases, and its buy intent
// opens the store's purchase screen (which is not rebuilt either). No call gives a purchase.
package com.a.a.a;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class b {

    /** The billing service behind binder: here always the unpaid stand-in. */
    public static a a(IBinder binder) {
        // The binder is never read, so even null yields a working service here, whereas an
        // AIDL-generated asInterface returns null for a null binder.
        return new Unpaid();
    }

    /** A billing service with no purchases. */
    static class Unpaid implements a {

        @Override
        public Bundle a(int api, String packageName, String type, String continuationToken) {
            Bundle owned = new Bundle();
            owned.putInt("RESPONSE_CODE", 0);
            owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            return owned;
        }

        @Override
        public Bundle a(int api, String packageName, String sku, String type, String payload) {
            // An activity intent for the store's purchase screen; the identifier keeps one
            // PendingIntent per sku.
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
            purchase.setPackage("com.android.vending");
            purchase.setIdentifier(sku);
            purchase.putExtra("sku", sku);
            PendingIntent buyIntent = PendingIntent.getActivity(ActivityThread.currentApplication(),
                    0, purchase, PendingIntent.FLAG_IMMUTABLE);
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putParcelable("BUY_INTENT", buyIntent);
            return result;
        }
    }
}
