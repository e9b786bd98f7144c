/*
 * Root activity exposing itself as activity and context fields for subclasses and their inner
 * classes.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ContextualActivity extends AppCompatActivity {

    /**
     * Lets anonymous classes and lambdas reach the activity without a qualified this.
     */
    protected AppCompatActivity activity = this;

    protected Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
