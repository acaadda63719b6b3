/*
 * Tests the artist screen. Next and previous step between two artist pages, and each button hides
 * where it would leave that range. A link on a page opens either as a plain view intent or in the
 * app's web view. For the web view, the link's title and address are the path segments of the
 * intent's data.
 */
package com.zalverel.tarotcore.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalverel.tarotcore.AppTest;
import com.zalverel.tarotcore.R;

import org.junit.Test;

public class ArtistActivityTest extends AppTest {
    ArtistActivity activity;

    /**
     * Child of add_to_layout at the given index; the heading is child 0, and children 4 and 5 are
     * links.
     */
    View content(int index) {
        return ((ViewGroup) activity.findViewById(R.id.add_to_layout)).getChildAt(index);
    }

    String heading() {
        return ((TextView) content(0)).getText().toString();
    }

    @Test
    public void stepsThroughTheArtistsAndOpensTheirLinks() {
        activity = start(ArtistActivity.class);
        assertEquals("Pamela Colman Smith", heading());
        assertEquals(View.GONE, activity.findViewById(R.id.previous_button).getVisibility());

        tap(activity.findViewById(R.id.next_button));
        assertEquals("Arthur Edward Waite", heading());
        assertEquals(View.GONE, activity.findViewById(R.id.next_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previous_button).getVisibility());

        // The first link opens its address directly with ACTION_VIEW, outside the app.
        tap(content(4));
        Intent plain = started(activity);
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals("https://en.m.wikipedia.org/wiki/Arthur_Edward_Waite", plain.getDataString());

        tap(content(5));
        Intent named = started(activity);
        assertEquals(Intent.ACTION_VIEW, named.getAction());
        assertEquals(WebViewActivity.class.getName(), named.getComponent().getClassName());
        // The in-app link carries its title as the first path segment and its address as the
        // second.
        assertEquals("The Pictorial Key", named.getData().getPathSegments().get(0));
        assertEquals("https://en.m.wikipedia.org/wiki/The_Pictorial_Key_to_the_Tarot", named.getData().getPathSegments().get(1));

        tap(activity.findViewById(R.id.previous_button));
        assertEquals("Pamela Colman Smith", heading());
    }
}
