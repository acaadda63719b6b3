package com.zalverel.tarotcore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalverel.tarotdb.Purchases;

/**
 * The purchase screen for a premium theme. It asks the billing stand-in, which answers unpaid
 * unless a test set it, so the purchase is not available and the screen returns cancelled.
 */
public class UnlockThemeActivity extends GalaxyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long themeId = getIntent().getLongExtra("theme", -1);
        if (Purchases.isUnlocked(this) || Purchases.isPurchased(themeId)) {
            setResult(RESULT_OK, new Intent().putExtra("theme", themeId));
        } else {
            showToast("Purchase not available.", Toast.LENGTH_LONG);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
