/*
 * Holds one list entry's title, description, icon resource, type code and installed flag.
 */
package com.solvonex.mowen.nicknackhub;

public class AppInfo
{
    public String title = "";
    public String description = "";
    public int iconRes;
    public int type;
    public boolean installed = false;
}
