/*
 * Turns a tap on a subscription list row into a purchase attempt. It passes the row's product ID
 * to the activity's billingService and reads RESPONSE_CODE from the Bundle that comes back. It
 * then hands that Bundle to the activity's launchBuyIntent or calls showAlreadyOwnedMessage. The
 * billing connection and both follow-up actions belong to the activity passed in, and the listener
 * keeps no state of its own.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

import com.solvonex.mowen.nicknackhub.R;

/**
 * Starts a Play billing subscription purchase for the tapped list row, through the activity's
 * billing service.
 */
class CompatSubscriptionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Owns billingService, launchBuyIntent and showAlreadyOwnedMessage; every purchase step goes
     * through it.
     */
    final MainActivity activity;
    CompatSubscriptionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the position i is used; the row view and id are ignored. The order of rows in the
     * adapter must therefore match the cases below.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row 0 buys the foodpass subscription and row 1 the buffet one; the product IDs come from
        // string resources.
        switch (i) {
            case 0:
                try
                {
                    String devPayload = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";
                    // Billing API version 3, item type "subs", with the developer payload attached
                    // to the purchase.
                    Bundle buyIntentBundle = activity.billingService.a(3, activity.getPackageName(), activity.getString(R.string.foodpass), "subs", devPayload);

                    // Bundle.getInt gives 0 for a missing key, so a Bundle without RESPONSE_CODE
                    // also takes the launch branch.
                    int resultCode = buyIntentBundle.getInt("RESPONSE_CODE");
                    // 0 is the billing OK code; any other code shows the already-owned message.
                    if (resultCode == 0) {
                        activity.launchBuyIntent(buyIntentBundle);
                    } else {
                        activity.showAlreadyOwnedMessage();
                    }

                }
                catch(RemoteException e)
                {
                    // A failed binder call is only logged, so the user gets no feedback.
                    e.printStackTrace();
                }

                break;
            // Same steps as row 0; only the string resource that supplies the product ID differs.
            case 1:
                try
                {
                    String devPayload = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";
                    Bundle buyIntentBundle = activity.billingService.a(3, activity.getPackageName(), activity.getString(R.string.buffet), "subs", devPayload);

                    int resultCode = buyIntentBundle.getInt("RESPONSE_CODE");
                    if (resultCode == 0) {
                        activity.launchBuyIntent(buyIntentBundle);
                    } else {
                        activity.showAlreadyOwnedMessage();
                    }

                }
                catch(RemoteException e)
                {
                    e.printStackTrace();
                }

                break;
            // Positions other than 0 and 1 do nothing, so a new subscription row needs its own
            // case.
            default:
                break;
        }
    }
}
