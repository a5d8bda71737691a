package com.solvonex.mowen.nicknackhub.fragments;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvonex.mowen.nicknackhub.AppUtils;
import com.solvonex.mowen.nicknackhub.R;
import com.solvonex.mowen.nicknackhub.adapter.AppAdapter;
import com.solvonex.mowen.nicknackhub.adapter.GridAdapter;
import com.solvonex.mowen.nicknackhub.adapter.ItemListAdapter;
import com.solvonex.mowen.nicknackhub.ui.MainActivity;
import com.roughike.bottombar.b;

import java.util.ArrayList;

/**
 * Main screen: a list of plugins or apps, a bottom sheet opened by long press, and a bottom bar
 * that hides on scroll. plugins, sheetTitle and sheetBehavior are package-visible because
 * PluginClickListener reads them.
 */
public class MainFragment extends Fragment
{
    ArrayList plugins;
    TextView sheetTitle;
    BottomSheetBehavior sheetBehavior;
    private RecyclerView.Adapter adapter;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View setupView(View view)
    {
        //Initialize the main list
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.list_main);
        // setupList passes plugins to the adapter, so onCreateView must load plugins before
        // calling setupView.
        setupList(list);

        //Setup the bottom sheet
        setupSheet(view);

        //Setup the click listeners
        final RecyclerTouchListener touchListener = new RecyclerTouchListener(getContext(), list,
                new PluginClickListener(this));

        // Taps and long presses reach PluginClickListener, which indexes plugins by the reported
        // position.
        list.addOnItemTouchListener(touchListener);

        ImageView imageView = (ImageView) view.findViewById(R.id.toolbar_image);
        Glide.with(getContext()).load(R.drawable.website).into(imageView);

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.list_collapsing_toolbar);
        toolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(),R.color.text_main));

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);

        return view;
    }

    /**
     * When isListLayout is true this builds a single-column list with AppAdapter; otherwise it
     * builds a three-column grid with GridAdapter. Only the first case assigns adapter.
     */
    private void setupList(RecyclerView recyclerList)
    {
        //Setup the layout manager and adapter
        if(AppUtils.isListLayout(getContext()))
        {
            adapter = new AppAdapter(getContext(), plugins);
            recyclerList.setAdapter(adapter);

            recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        else
        {
            GridAdapter gridAdapter = new GridAdapter(getContext(),plugins);
            recyclerList.setAdapter(gridAdapter);

            recyclerList.setLayoutManager(new GridLayoutManager(getContext(),3));
        }

        //Hide the navbar on scroll
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // "HIDE" defaults to true, and large screens never get the scroll listener. The cast
        // requires the host to be MainActivity.
        if(sharedPreferences.getBoolean("HIDE",true) && !AppUtils.isLargeScreen(getContext()))
        {
            final b bottomBar = ((MainActivity) getActivity()).bottomBar;
            recyclerList.addOnScrollListener(new BottomBarScrollListener(this,bottomBar));
        }

        //Reverse the order of the plugins if selected
        boolean reverseList = sharedPreferences.getBoolean("REVERSE",false);
        // "REVERSE" defaults to false. The casts below rely on isListLayout answering as it did
        // above, where it chose the layout manager.
        if(reverseList)
        {
            if(AppUtils.isListLayout(getContext()))
            {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerList.getLayoutManager();
                manager.setReverseLayout(true);
            }
            else
            {
                GridLayoutManager manager = (GridLayoutManager) recyclerList.getLayoutManager();
                manager.setReverseLayout(true);
            }
        }
    }

    private void setupSheet(View view)
    {
        //Setup the bottom sheet for long clicks
        View bottomSheet = view.findViewById(R.id.main_sheet);
        sheetTitle = (TextView) view.findViewById(R.id.main_sheet_title);

        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setHideable(true);

        //Setup the share button
        View shareButton = view.findViewById(R.id.main_sheet_share);
        // A layout without main_sheet_share simply gets no share listener.
        if(shareButton != null)
        {
            shareButton.setOnClickListener(new ShareClickListener(this));
        }
    }

    /**
     * Access for the adapter
     * @return The list adapter as an ItemListAdapter
     */
    public ItemListAdapter getPluginAdapter()
    {
        // adapter is set only when isListLayout was true in setupList, so this returns null
        // otherwise.
        return (ItemListAdapter) adapter;
    }

    /**
     * plugins is chosen before inflating. When "OTHER_APPS" is on (its default), all app entries
     * are loaded and the grid setting picks getAllAppInfo or getFullAppInfo; otherwise only plugin
     * info is loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Setup the plugin info to be accessed
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if(sharedPreferences.getBoolean("OTHER_APPS",true))
        {
            if(AppUtils.isListLayout(getContext()))
            {
                plugins = AppUtils.getAllAppInfo(getContext());
            }
            else
            {
                plugins = AppUtils.getFullAppInfo(getContext());
            }
        }
        else
        {
            plugins = AppUtils.getPluginInfo(getContext());
        }

        //Initialize the main view
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        //Setup the layout
        setupView(view);

        return view;
    }
}
