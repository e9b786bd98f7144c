package com.lw.internalmarkiting.ui.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * This class represents the animations to be run on a view.
 */

public class AnimationUtils {

    /**
     * Add change bound animation to a view.
     */
    public static void addChangeBoundAnimationToParent(View view) {
        // Any exception, including ClassCastException when the parent is not a ViewGroup, is
        // printed and no animation runs.
        try {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            Transition transition = new ChangeBounds();
            transition.setDuration(400);
            TransitionManager.beginDelayedTransition(viewGroup, transition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
