/*
 * Shows stored log entries. onCreateView inflates the logs layout. setupView first calls loadLogs,
 * which reads the entry list through AppUtils.loadLogs and appends each entry to one TextView;
 * setupView then sets up the toolbar, the title and the status bar color. A read that fails with
 * IOException or ClassNotFoundException replaces the text with a fixed message.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;

import java.io.IOException;
import java.util.ArrayList;

public class LogsFragment extends Fragment
{
    private View setupView(View view)
    {
        //Load the main logs view
        loadLogs(view);

        //Setup dynamic UI elements and color scheme
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.logs));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),R.color.action_primary));
        }

        return view;
    }

    /**
     * Suppresses the lint warning for setting literal, untranslated text.
     */
    @SuppressLint("SetTextI18n")
    private void loadLogs(View view)
    {
        //Setup the main logs view
        TextView appLog = (TextView) view.findViewById(R.id.logs_view);

        try
        {
            ArrayList<String> logs = AppUtils.loadLogs(getContext());
            // Each entry is added after a newline to whatever text the view already holds.
            // Starting from empty text, ["a", "b"] gives "\na\nb", so the text always starts with
            // a blank line.
            for(int i = 0; i < logs.size(); i++)
            {
                appLog.setText(appLog.getText().toString() + "\n" + logs.get(i));
            }
        } catch(IOException | ClassNotFoundException e)
        {
            e.printStackTrace();
            // This replaces the whole text, including any text the layout already set.
            appLog.setText("No logs available at this time");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Initialize the main view
        View view = inflater.inflate(R.layout.fragment_logs, container, false);

        //Setup the layout
        setupView(view);

        return view;
    }
}
