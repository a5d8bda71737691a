/*
 * Drives PurchaseCheckIntentReceiver the way a plugin would. A fake plugin service is installed
 * before each test, and the receiver is created as a service and handed the request directly.
 * askStatus then checks the intent the receiver starts back at the plugin. The two tests differ
 * only in the TOAST preference, which decides whether the answer is also written to the saved logs
 * that AppUtils.loadLogs and the Logs tab show.
 */
package com.solvonex.mowen.nicknackhub.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.Screens;
import com.solvonex.mowen.nicknackhub.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Collections;

/** Job 12: a plugin asks for the purchase status and gets it in its own service. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckIntentReceiverTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName plugin =
            new ComponentName("com.example.sceneplugin", "com.example.sceneplugin.StatusService");

    /**
     * The filter matches the answer askStatus expects: action ReceiverSnackbar with CATEGORY_INFO.
     */
    @Before
    public void installPlugin()
    {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(plugin);
        IntentFilter filter = new IntentFilter("ReceiverSnackbar");
        filter.addCategory(Intent.CATEGORY_INFO);
        packages.addIntentFilterForService(plugin, filter);
    }

    @Test
    public void answersThePluginAndLogsTheStatus() throws Exception
    {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("TOAST", true).commit();
        // Starting from an empty log means the only line afterwards must be the one this request
        // wrote.
        AppUtils.saveLogs(app, new ArrayList<String>());

        askStatus();

        // The expected line is the purchase_status string with the status appended, here false.
        String line = app.getString(R.string.purchase_status) + "false";
        assertEquals(Collections.singletonList(line), AppUtils.loadLogs(app));
        MainActivity main = Screens.startMain();
        // Child 4 is the Logs tab, which exists only because TOAST is on; clicking it shows
        // logs_view.
        main.bottomBar.getChildAt(4).performClick();
        Screens.idle(0);
        assertTrue(((TextView) main.findViewById(R.id.logs_view)).getText().toString().contains(line));
    }

    @Test
    public void leavesTheLogsAloneWithToastOff() throws Exception
    {
        ArrayList<String> old = new ArrayList<>(Collections.singletonList("old line"));
        AppUtils.saveLogs(app, old);

        // TOAST is not written in this test and keeps its default, so the logs must come back
        // unchanged.
        askStatus();

        assertEquals(old, AppUtils.loadLogs(app));
    }

    /** Sends the plugin's request and checks the answer that its service receives. */
    private void askStatus()
    {
        Intent request = new Intent(app, PurchaseCheckIntentReceiver.class).putExtra("ADD_ON", "Snackbar");
        PurchaseCheckIntentReceiver receiver =
                Robolectric.buildService(PurchaseCheckIntentReceiver.class, request).create().get();
        // onHandleIntent runs on the test thread, so its work is done when it returns and the
        // started services can be read at once.
        receiver.onHandleIntent(request);

        // Robolectric lists the billing bind first; the answer comes after it
        java.util.List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent answer = started.get(started.size() - 1);
        // The answer must reach exactly the plugin component, and the status extra must be present
        // and false. The default of true in getBooleanExtra makes a missing extra fail as well.
        assertEquals(plugin, answer.getComponent());
        assertEquals("ReceiverSnackbar", answer.getAction());
        assertTrue(answer.hasCategory(Intent.CATEGORY_INFO));
        assertTrue(answer.hasExtra("com.example.maker.apphub.EXTRA_PURCHASE_STATUS"));
        assertFalse(answer.getBooleanExtra("com.example.maker.apphub.EXTRA_PURCHASE_STATUS", true));
    }
}
