package com.miravio.secure.call.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

/**
 * First-run step: asks the user to set a pattern and opens the pattern screen for it. The pattern
 * screens come back here when the user cancels them.
 */
public class SetPatternActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);
        findViewById(R.id.set_pattern).setOnClickListener(view -> {
            Intent intent = new Intent(this, Activity_Set_Pattren.class);
            intent.putExtra(AppLockerUtils.firstTimeKey, true);
            startActivity(intent);
            finish();
        });
    }
}
