/*
 * Checks whether a subscription is owned and passes the answer on. Each handled intent binds to
 * the in-app billing service, may append the status to the saved logs when the TOAST preference is
 * on, and then starts an intent carrying the status as a boolean extra. PurchaseServiceConnection
 * sets and clears billingService from its callbacks, so every method here has to cope with it
 * being null.
 */
package com.solvonex.mowen.nicknackhub.receiver;

import android.app.IntentService;

import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.AppUtils;

public class PurchaseCheckIntentReceiver extends IntentService {
    /**
     * Written only by PurchaseServiceConnection, which is why it is package-private; it is null
     * until the bind completes and again after a disconnect.
     */
    com.a.a.a.a billingService;
    android.content.ServiceConnection connection = new PurchaseServiceConnection(this);

    public PurchaseCheckIntentReceiver() {
        super("com.example.maker.apphub");
    }

    private boolean hasActiveSubscription() {
        android.os.Bundle ownedItems = null;
        try {
            // While billingService is still null this call throws, the catch leaves ownedItems
            // null, and the method returns false; any other exception ends the same way.
            ownedItems = billingService.a(3,
                    getPackageName(), "subs", (String) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ownedItems != null) {
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                java.util.ArrayList<String> ownedSkus = ownedItems.
                        getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                assert ownedSkus != null;

                // Any non-empty purchase data list counts as active: a list of size 1 gives true
                // and an empty list gives false.
                return ownedSkus.size() > 0;
            }
        }
        return false;

    }

    private void recordPurchaseStatus() {
        android.content.SharedPreferences sharedPreferences
                = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getBoolean("TOAST", false)) {
            try {
                java.util.ArrayList<String> commands = AppUtils.loadLogs(this);
                commands.add(getString(R.string.purchase_status) + hasActiveSubscription());
                AppUtils.saveLogs(this, commands);
            } catch (java.io.IOException | ClassNotFoundException e) {
                // When the saved list cannot be read or written, the stored logs are overwritten
                // with a single placeholder entry.
                java.util.ArrayList myList = new java.util.ArrayList<String>();
                myList.add("Test");
                try {
                    AppUtils.saveLogs(this, myList);
                } catch (java.io.IOException ex1) {
                    ex1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingService!= null) {
            unbindService(connection);
        }
    }

    @Override
    protected void onHandleIntent(android.content.Intent intent) {
        android.util.Log.e("Status", "received");
        android.content.Intent serviceIntent =
                new android.content.Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // bindService returns before the connection callback fires, so the status checks below may
        // still see a null billingService.
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);

        String add_on = intent.getStringExtra("ADD_ON");
        // The action is built from the ADD_ON extra: "X" gives "ReceiverX", and a missing extra
        // gives "Receivernull".
        final String action = "Receiver" + add_on;

        recordPurchaseStatus();

        android.content.Intent broadcast = new android.content.Intent(action);
        broadcast.addCategory(android.content.Intent.CATEGORY_INFO);
        broadcast.putExtra("com.example.maker.apphub.EXTRA_PURCHASE_STATUS", hasActiveSubscription());

        android.content.ComponentName serviceComponent = AppUtils.findServiceComponent(broadcast, this);

        broadcast.setComponent(serviceComponent);

        // The intent is started as a service, not sent as a broadcast.
        startService(broadcast);
    }



}
