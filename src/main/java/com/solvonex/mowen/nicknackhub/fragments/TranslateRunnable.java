/*
 * When run, sets one fixed vertical translation on a view. AboutFragment posts 200 of these, with
 * offsets from 200 down to 1.
 */
package com.solvonex.mowen.nicknackhub.fragments;

import android.view.View;

class TranslateRunnable implements Runnable
{
    final AboutFragment fragment;
    final View view;
    final int offsetY;

    TranslateRunnable(AboutFragment fragment, View view, int offsetY)
    {
        this.fragment = fragment;
        this.view = view;
        this.offsetY = offsetY;
    }

    @Override
    public void run()
    {
        // The last runnable sets an offset of 1, not 0.
        view.setTranslationY(offsetY);
    }
}
