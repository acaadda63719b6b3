package com.zalverel.tarotcore.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.DrawableRes;
import com.zalverel.tarotcore.view.ArtistPanel;
import com.zalverel.tarotdb.Data;

/**
 * The about pages: one page for each artist of the catalog, stepped through with next and
 * previous.
 */
public class ArtistActivity extends GalaxyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Data.tracker.logView(this, "about");
        showPosition(0);
    }

    /**
     * Shows the artist at that position: name, picture, text, a link to the artist's page and a
     * named link to the deck's page.
     */
    public void showPosition(int position) {
        String[] artist = AppNav.ArtistCatalog.getArtists().get(position);
        ArtistPanel panel = new ArtistPanel(this);
        panel.addHeading(artist[0], Gravity.CENTER_HORIZONTAL);
        panel.addScaledImage(DrawableRes.artist, 120, 120, 10, 10, null);
        panel.addTextView(artist[1], Gravity.LEFT);
        panel.addSpacer(10);
        panel.addUrlLink(artist[2], artist[3]);
        panel.addNamedUrlLink(artist[4], artist[5], artist[6]);
        panel.setPosition(position);
        setContentView(panel);
    }
}
