/*
 * Starts a subscription purchase for the tapped item: position 0 uses the foodpass product string,
 * position 1 the buffet one, and other positions do nothing. Each case asks the activity's
 * billingService for a bundle, launches the purchase when RESPONSE_CODE is 0, and otherwise shows
 * the already-owned message.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

import com.solvonex.mowen.nicknackhub.R;

/**
 * Listener for reacting to clicks on subscription items
 */
class SubscriptionItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    SubscriptionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        switch (i) {

            case 0:
                //foodpass
                Bundle buyIntentBundle; //gets the buy intent from google play
                try {

                    String developerPayload = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";


                    // Arguments are 3, this app's package name, the product string resource, the
                    // type "subs" and the fixed developer payload.
                    buyIntentBundle = activity.billingService.a(3, activity.getPackageName(),
                            activity.getString(R.string.foodpass), "subs", developerPayload);

                    if(buyIntentBundle.getInt("RESPONSE_CODE") == 0){
                        activity.launchBuyIntent(buyIntentBundle);
                    }

                    else{
                        // Any non-zero response code leads here.
                        activity.showAlreadyOwnedMessage();

                    }

                } catch (RemoteException e) {
                    // A RemoteException is only logged; the user sees no message and no purchase
                    // starts.
                    e.printStackTrace();
                }
                break;
            case 1:
                //buffet
                try {

                    String developerPayload = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";


                    // Same call as position 0, differing only in the product string.
                    buyIntentBundle = activity.billingService.a(3, activity.getPackageName(),
                            activity.getString(R.string.buffet), "subs", developerPayload);

                    if(buyIntentBundle.getInt("RESPONSE_CODE") == 0){
                        activity.launchBuyIntent(buyIntentBundle);
                    }

                    else{
                        activity.showAlreadyOwnedMessage();

                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
