/*
 * Holds one donation row's text, price string and icon resource.
 */
package com.solvonex.mowen.nicknackhub;

public class DonationItem
{
    public String title = "";
    public String description = "";
    public String price = "";
    public int iconRes;
}
