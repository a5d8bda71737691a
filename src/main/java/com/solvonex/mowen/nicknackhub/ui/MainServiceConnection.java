package com.solvonex.mowen.nicknackhub.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection that stores the billing service interface in the activity's #billingService.
 */
class MainServiceConnection implements ServiceConnection {

    final MainActivity activity;

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Until this runs, and after a disconnect, billingService is null.
        activity.billingService = com.a.a.a.b.a(iBinder);
    }

    /**
     * Sets this activity's #billingService to null
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        activity.billingService = null;
    }
}
