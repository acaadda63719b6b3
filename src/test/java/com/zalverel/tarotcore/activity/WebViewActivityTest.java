package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.zalverel.tarotcore.R;

import com.zalverel.tarotcore.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class WebViewActivityTest extends AppTest {
    static final String WIKI = "http://en.m.wikipedia.org/wiki/";

    /**
     * Each call starts a new activity, and the WebView with id web_holder reports the URL it was
     * last asked to load.
     */
    String loaded(Intent intent) {
        WebView web = start(WebViewActivity.class, intent).findViewById(R.id.web_holder);
        return shadowOf(web).getLastLoadedUrl();
    }

    Intent extras() {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
    }

    @Test
    public void loadsTheGivenUrl() {
        assertEquals("http://example.org/page", loaded(extras().putExtra("url", "http://example.org/page")));
    }

    @Test
    public void theAppMayReachPlainHttpPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions. The cleartext flag must be set because every
        // address here is plain http.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.INTERNET));
        assertTrue((info.applicationInfo.flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    @Test
    public void loadsTheWikipediaPageOfACard() {
        // Cards 21 and 0 map to The World and The Fool. The page name is the title with
        // underscores, followed by the tarot card suffix.
        assertEquals(WIKI + "The_World_(tarot_card)", loaded(extras().putExtra("card_id", 21)));
        assertEquals(WIKI + "The_Fool_(tarot_card)", loaded(extras().putExtra("card_id", 0)));
    }

    @Test
    public void loadsTheWikipediaPageOfASchemaOption() {
        // Schema option 5 is Aries. This extra is a long, while card_id is an int.
        assertEquals(WIKI + "Aries_(astrology)", loaded(extras().putExtra("schema_option", 5L)));
    }

    @Test
    public void searchesGiftsForACardWithAnAction() {
        Intent intent = extras().putExtra("card_id", 36).putExtra("action", "gift");
        // Card 36 is the Ace of Cups, searched in lower case with plus signs between the words.
        assertEquals("http://www.zazzle.com/galaxy+tarot+ace+of+cups+gifts", loaded(intent));
    }

    @Test
    public void opensAViewIntentsUrlUnderItsLabel() {
        Uri uri = Uri.parse("tarot://web/" + Uri.encode("Artist page") + "/" + Uri.encode("http://example.org/a?b=1"));
        WebViewActivity activity = start(WebViewActivity.class, new Intent(Intent.ACTION_VIEW, uri));
        assertEquals("http://example.org/a?b=1", shadowOf((WebView) activity.findViewById(R.id.web_holder)).getLastLoadedUrl());
        assertEquals("Artist page", activity.getTitle().toString());
    }

    @Test
    public void closesWithNothingToShow() {
        // Neither id 99 matches a row, so nothing loads and the activity finishes.
        assertTrue(start(WebViewActivity.class, extras().putExtra("card_id", 99).putExtra("schema_option", 99L)).isFinishing());
    }
}
