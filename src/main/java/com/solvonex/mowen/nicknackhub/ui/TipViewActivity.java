/*
 * Shows a single tip: it applies the theme preference, then uses the "TIP_NAME" extra as the
 * window title and the "TIP" extra as the body text.
 */
package com.solvonex.mowen.nicknackhub.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

public class TipViewActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String currentNightMode = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "Automatic Mode");
        AppUtils.applyNightMode(currentNightMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_view);
        Intent intent = getIntent();
        // The intent is used without a null check here, unlike in the other detail screens.
        setTitle(intent.getStringExtra("TIP_NAME"));
        TextView tip = (TextView) findViewById(R.id.tip);
        // The body text is set only when the layout contains the tip view.
        if(tip != null) {
            tip.setText(intent.getStringExtra("TIP"));
        }
    }
}
