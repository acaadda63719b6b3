package com.zalverel.tarotdb.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalverel.tarotdb.Data;

/**
 * Hands a spread, its seed and its chosen cards from one screen to the next.
 */
public final class SpreadExtras {
    public static Intent put(Intent intent, Spread spread, long seed) {
        return intent.putExtra("spread", spread.getId()).putExtra("seed", seed).putExtra("cards", CardFilter.join(spread.cards));
    }

    /**
     * The spread of the extras, or null when they name none.
     */
    public static Spread read(Context context, Bundle extras) {
        long id = extras.getLong("spread", -1);
        if (id < 0)
            return null;
        Spread spread = Data.db.getSpread(id);
        spread.seed = extras.getLong("seed");
        spread.cards = new CardFilter(extras.getString("cards")).toList();
        return spread;
    }
}
