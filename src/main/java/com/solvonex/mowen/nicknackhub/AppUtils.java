/*
 * Static helpers with no shared state between calls. Three builders turn aligned arrays into
 * AppInfo lists, asking the PackageManager about each listed package while the list is built.
 * AppAdapter and GridAdapter then call applyGrayscale or clearColorFilter on each entry's icon,
 * depending on its installed flag. Other helpers read the layout preference, set the default night
 * mode, resolve a single service for an intent and open a store listing. saveLogs serializes a
 * list to the private file LOGS, and it must have run once before loadLogs can find that file.
 */
package com.solvonex.mowen.nicknackhub;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ImageView;

import com.roughike.bottombar.b;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppUtils
{

    /**
     * Zero matches, several matches or a null list all give null. With exactly one match, the
     * component is built from that service's package name and class name.
     */
    public static ComponentName findServiceComponent(Intent action, Context context)
    {
        //Only a single matching service gives a component
        ComponentName componentService = null;
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentServices(action, 0);
        if (resolveInfoList != null && resolveInfoList.size() == 1)
        {
            ResolveInfo serviceInfo = resolveInfoList.get(0);
            componentService = new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
        }

        return componentService;
    }


    /**
     * Builds fourteen entries. The loop runs to appTitle.length, so every other array must be at
     * least that long or it throws ArrayIndexOutOfBoundsException; any extra elements are ignored.
     */
    public static ArrayList<AppInfo> getFullAppInfo(Context context)
    {

        // Index i of every array describes the same entry. Type 2 entries carry only a title,
        // which the adapters show as plain text, so the blank ones become empty text rows.
        String[] appTitle = {"Tasker Plugins", "", "", "Sam Carter", "Material Design Plugin", "Snackbar Plugin", "Sound Mode Plugin", "Utility Plugin",
        "", "Other Kestrel Apps", "", "", "DPI Checker", "Receipt Code Manager"};

        String[] appDescription = {"", "", "", "A commited developer that will make sure you are happy", "A Tasker Plugin to show a diverse range of Material Design actions", "A plugin to show user-configurable Snackbars and Bottom Sheets", "A plugin for lollipop+ devices with silent mode", "Take control of extra functions not directly available to Tasker",
        "", "", "", "", "Checks and gives devices DPI", "An app to help you manage and use the codes you get from surveys on receipts"};

        int[] appIcons = {0, 0, 0, R.drawable.self, R.drawable.md, R.drawable.sb, R.drawable.sm, R.drawable.up,
                0,0,0,0,R.drawable.dc,R.drawable.rc};

        int[] appType = {2, 2, 2, 4, 1, 1, 1, 3, 2, 2, 2, 2, 1, 1};

        // Each isPackageInstalled call runs while this array is built, once per package per call.
        // Entries without a package are fixed to true, so their icons are never grayscaled.
        boolean[] appInstalled = {true, true, true, true, isPackageInstalled(context, "com.example.materialdesignplugin"), isPackageInstalled(context, "com.example.sceneplugin"), isPackageInstalled(context, "com.example.soundplugin"), isPackageInstalled(context, "com.example.utilityplugin"),
        true, true, true, true, isPackageInstalled(context, "com.example.dpichecker"), isPackageInstalled(context, "com.example.receiptmanager")};

        ArrayList<AppInfo> appData = new ArrayList<>();

        for (int i = 0; i < appTitle.length; i++)
        {
            AppInfo newInfo = new AppInfo();
            newInfo.title = appTitle[i];
            newInfo.description = appDescription[i];
            newInfo.iconRes = appIcons[i];
            newInfo.type = appType[i];
            newInfo.installed = appInstalled[i];
            appData.add(newInfo);
        }

        return appData;
    }

    /**
     * Uses the same construction as getFullAppInfo but drops the blank entries, giving nine
     * entries whose five arrays must stay aligned.
     */
    public static ArrayList<AppInfo> getAllAppInfo(Context context)
    {

        String[] appTitle = {"Tasker Plugins", "Sam Carter", "Material Design Plugin", "Snackbar Plugin", "Sound Mode Plugin", "Utility Plugin",
        "Other Kestrel Apps", "DPI Checker", "Receipt Code Manager"};
        String[] appDescription = {"", "A commited developer that will make sure you are happy", "A Tasker Plugin to show a diverse range of Material Design actions", "A plugin to show user-configurable Snackbars and Bottom Sheets", "A plugin for lollipop+ devices with silent mode", "Take control of extra functions not directly available to Tasker",
        "", "Checks and gives devices DPI", "An app to help you manage and use the codes you get from surveys on receipts"};

        int[] appIcons = {0, R.drawable.self, R.drawable.md, R.drawable.sb, R.drawable.sm, R.drawable.up,
                0, R.drawable.dc, R.drawable.rc};

        int[] appType = {2, 4, 1, 1, 1, 3, 2, 1, 1};

        boolean[] appInstalled = {true, true, isPackageInstalled(context, "com.example.materialdesignplugin"), isPackageInstalled(context, "com.example.sceneplugin"), isPackageInstalled(context, "com.example.soundplugin"), isPackageInstalled(context, "com.example.utilityplugin"),
        true, isPackageInstalled(context, "com.example.dpichecker"), isPackageInstalled(context, "com.example.receiptmanager")};

        ArrayList<AppInfo> appData = new ArrayList<>();

        for (int i = 0; i < appTitle.length; i++)
        {
            AppInfo newInfo = new AppInfo();
            newInfo.title = appTitle[i];
            newInfo.description = appDescription[i];
            newInfo.iconRes = appIcons[i];
            newInfo.type = appType[i];
            newInfo.installed = appInstalled[i];
            appData.add(newInfo);
        }

        return appData;
    }

    /**
     * Returns only the first group's five entries, without its text row. Four package checks run,
     * and the first entry is fixed as installed.
     */
    public static ArrayList<AppInfo> getPluginInfo(Context context)
    {

        String[] appTitle = {"Sam Carter", "Material Design Plugin", "Snackbar Plugin", "Sound Mode Plugin", "Utility Plugin"};
        String[] appDescription = {"A commited developer that will make sure you are happy", "A Tasker Plugin to show a diverse range of Material Design actions", "A plugin to show user-configurable Snackbars and Bottom Sheets", "A plugin for lollipop+ devices with silent mode", "Take control of extra functions not directly available to Tasker"};

        int[] appIcons = {R.drawable.self, R.drawable.md, R.drawable.sb, R.drawable.sm, R.drawable.up};

        int[] appType = {4, 1, 1, 1, 3};

        boolean[] appInstalled = {true, isPackageInstalled(context, "com.example.materialdesignplugin"), isPackageInstalled(context, "com.example.sceneplugin"), isPackageInstalled(context, "com.example.soundplugin"), isPackageInstalled(context, "com.example.utilityplugin")};

        ArrayList<AppInfo> pluginData = new ArrayList<>();

        for (int i = 0; i < appTitle.length; i++)
        {
            AppInfo newInfo = new AppInfo();
            newInfo.title = appTitle[i];
            newInfo.description = appDescription[i];
            newInfo.iconRes = appIcons[i];
            newInfo.type = appType[i];
            newInfo.installed = appInstalled[i];
            pluginData.add(newInfo);
        }

        return pluginData;
    }


    /**
     * Opens the store listing of packageName, or its web page when no store app handles the
     * market: link.
     */
    public static void openStoreListing(Context context, String packageName)
    {
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException e)
        {
            // This second startActivity sits outside the try, so an ActivityNotFoundException
            // thrown here reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * GET_ACTIVITIES only fills extra fields of the returned info, which is discarded; only
     * whether the call throws matters. Only NameNotFoundException maps to false, and any other
     * exception propagates.
     */
    private static boolean isPackageInstalled(Context context, String packagename)
    {
        try
        {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static boolean isLargeScreen(Context context)
    {
        boolean isLarge = false;
        // The mask keeps only the size bits, and the size constants rise from small to xlarge. So
        // both LARGE and XLARGE return true, while a NORMAL layout returns false.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            isLarge = true;
        }
        return isLarge;
    }

    //True unless the grid layout is chosen
    public static boolean isListLayout(Context context)
    {
        boolean list = false;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key falls back to "list". Any stored value other than exactly "grid" also
        // reaches the default branch and yields true.
        String s = sharedPref.getString("LAYOUT", "list");
        switch (s)
        {

            case "grid":
                list = false;
                break;
            case "list":
            default:
                list = true;
                break;
        }

        return list;
    }

    public static void applyGrayscale(ImageView icon)
    {
        // Each output colour channel is 0.33 × (R + G + B) + 60, and alpha is kept. Pure red (255,
        // 0, 0) becomes about 144 on every channel, black becomes 60, and white clamps at 255.
        // These locals named R hide the resource class R, so R.drawable cannot be used inside this
        // method.
        float R = 0.33f;
        float G = 0.33f;
        float B = 0.33f;

        float[] mat = new float[]
                {
                        R, G, B, 0, 60,
                        R, G, B, 0, 60,
                        R, G, B, 0, 60,
                        0, 0, 0, 1, 0
                };

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        // The filter is held by the ImageView rather than the drawable, so it still applies when
        // Glide sets the image later.
        icon.setColorFilter(filter);
    }

    public static void clearColorFilter(ImageView icon)
    {
        // The int overload applies a transparent SRC_ATOP tint, which leaves pixels as drawn and
        // replaces any grayscale filter. Holders are recycled, so every bind must call one of
        // these two methods.
        icon.setColorFilter(0);
    }

    public static void setNavigationColors(b bar, Context context)
    {
        // Each of indices 0 to 3 is passed the same navigation_primary colour. ContextCompat
        // resolves the colour on API levels older than Context.getColor.
        bar.a(0, ContextCompat.getColor(context, R.color.navigation_primary));
        bar.a(1, ContextCompat.getColor(context, R.color.navigation_primary));
        bar.a(2, ContextCompat.getColor(context, R.color.navigation_primary));
        bar.a(3, ContextCompat.getColor(context, R.color.navigation_primary));
    }

    public static void setAccentTabColors(b bar, Context context)
    {
        // Unlike setNavigationColors, each index gets a different colour resource, in the order
        // shown.
        bar.a(0, ContextCompat.getColor(context, R.color.accent_primary));
        bar.a(1, ContextCompat.getColor(context, R.color.colorAccent));
        bar.a(2, ContextCompat.getColor(context, R.color.colorPrimary));
        bar.a(3, ContextCompat.getColor(context, R.color.accent_inverse));
    }

    public static boolean applyNightMode(String mode)
    {
        // Only the exact string "Night Mode" returns true. "Day Mode" and every other string,
        // including the automatic case, return false even if auto later resolves to night.
        // Comparison is exact, so case or spacing differences fall to the default, and a null mode
        // throws NullPointerException at the switch.
        boolean nightMode = false;
        switch(mode)
        {
            case "Day Mode":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "Night Mode":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                nightMode = true;
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
                break;
        }
        return nightMode;
    }

    public static boolean rollChance()
    {
        // Math.random() lies in [0, 1), so i is 0 to 9 with equal odds, and only 8 and 9 pass. For
        // example, 0.85 gives 8 and true, while 0.79 gives 7 and false.
        int i = (int) (Math.random() * 10);
        return i >= 8; //20% chance
    }

    public static void saveLogs(Context context, ArrayList logs) throws IOException
    {
        // MODE_PRIVATE replaces any earlier LOGS file, so each save stores only the list passed
        // in. Every element must be Serializable, or writeObject throws NotSerializableException.
        FileOutputStream fileOS = context.openFileOutput("LOGS", Context.MODE_PRIVATE);
        try
        {
            ObjectOutputStream objectOS = new ObjectOutputStream(fileOS);
            objectOS.writeObject(logs);
            // Closing objectOS flushes its buffer and also closes fileOS. The finally block still
            // closes fileOS when the stream's constructor or writeObject throws first.
            objectOS.close();
        }
        finally
        {
            fileOS.close();
        }
    }

    public static ArrayList loadLogs(Context context) throws IOException, ClassNotFoundException
    {
        // Throws FileNotFoundException, a subclass of IOException, when saveLogs has never run.
        FileInputStream fileIS = context.openFileInput("LOGS");
        try
        {
            ObjectInputStream objectIS = new ObjectInputStream(fileIS);
            // The stored object must be an ArrayList, or the cast throws ClassCastException.
            // Element types are not checked, because the list is raw.
            ArrayList logs = (ArrayList) objectIS.readObject();
            objectIS.close();

            return logs;
        }
        finally
        {
            fileIS.close();
        }
    }
}
