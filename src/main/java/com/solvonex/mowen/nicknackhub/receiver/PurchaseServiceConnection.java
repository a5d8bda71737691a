/*
 * Keeps PurchaseCheckIntentReceiver's billingService field in step with the billing binding: it is
 * set from the IBinder on connect and cleared to null on disconnect, and the receiver's null
 * checks depend on this.
 */
package com.solvonex.mowen.nicknackhub.receiver;

import com.a.a.a.b;

class PurchaseServiceConnection implements android.content.ServiceConnection {
    final PurchaseCheckIntentReceiver receiver;
    PurchaseServiceConnection(PurchaseCheckIntentReceiver receiver) {
        this.receiver = receiver;
    }
    @Override
    public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
        receiver.billingService = b.a(service);
    }
    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
        receiver.billingService = null;
    }
}
