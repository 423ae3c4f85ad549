/*
 * Robolectric tests that drive the dashboard and the screens it starts, checked against the
 * shipped data and colors. Each test begins in day mode with a set-up DashboardActivity and its
 * pager. label selects a page and returns its text view, while background and color compare the
 * pager's fill with a color resource. Robolectric records started activities instead of running
 * them, so openCategory and openBookmarks build them from the recorded intents to follow a tap or
 * menu click through to the next screen.
 */
package com.obrarix.mrafair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private DashboardActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // Night mode is static and outlives a test, so it is reset first; the color checks and the
        // night-mode toggle test both assume MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Running onCreate also saves the context that LocalUtil needs.
        activity = Robolectric.setupActivity(DashboardActivity.class);
        pager = activity.findViewById(R.id.pager);
    }

    private TextView label(int position) {
        // false jumps straight to the page instead of scrolling.
        pager.setCurrentItem(position, false);
        BottomActivity page = (BottomActivity) pager.getAdapter().instantiateItem(pager, position);
        return page.getView().findViewById(R.id.textView1);
    }

    private int background() {
        // Assumes the pager's background is a ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) pager.getBackground()).getColor();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void startsOnGeographyPage() {
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("भूगोल", label(0).getText().toString());
        assertEquals(color(R.color.colorMidCyan), background());
    }

    @Test
    public void slidingRecolorsPerPageAndNightMode() {
        assertEquals("Country or territory /Currency", label(9).getText().toString());
        assertEquals(color(R.color.colorMidLime), background());
        // Called only to move to page 2; its label is not checked.
        label(2);
        assertEquals(color(R.color.colorMidPurple), background());
        // After the switch the pager moves away and back, and the page-2 color is expected in its
        // night variant.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        label(1);
        label(2);
        assertEquals(color(R.color.colorDPurple), background());
    }

    @Test
    public void pagesShowAgainWhenTheSliderIsDetachedAndAttached() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment slider = manager.findFragmentById(R.id.slider);
        // commitNow applies each change at once. Idling the main looper then runs any posted work,
        // and the pager is looked up again because the slider's view is rebuilt on attach.
        manager.beginTransaction().detach(slider).commitNow();
        manager.beginTransaction().attach(slider).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.pager);
        assertEquals("भूगोल", ((TextView) pager.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void nightModeItemSwitchesTheMode() {
        // Each click flips the mode, so two clicks return to the day mode set in start.
        shadowOf(activity).clickMenuItem(R.id.action_night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(activity).clickMenuItem(R.id.action_night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void tapOpensACategoryOnlyWhenItHasEntries() {
        // Page 3 has no entries, so the tap starts nothing; page 0 has some and starts
        // EventShowActivity with its label as the extra.
        label(3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        label(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("भूगोल", started.getStringExtra("Event"));
    }

    @Test
    public void bookmarksItemOpensBookmarks() {
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a page's label and starts the screen that the tap asked for. */
    private EventShowActivity openCategory(int position) {
        label(position).performClick();
        // getNextStartedActivity also removes the intent from the queue, so each call sees the
        // next start.
        return Robolectric.buildActivity(EventShowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private RecyclerView openBookmarks() {
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(BookmarkActivity.class, started).setup().get().findViewById(R.id.my_recycler_view);
    }

    private static TextView cardView(RecyclerView list, int position, int id) {
        // Counts laid-out child views, so position means the position among visible cards.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void categoryListsItsEntriesAsCards() {
        EventShowActivity awards = openCategory(1);
        RecyclerView list = awards.findViewById(R.id.my_recycler_view);
        assertEquals("पुरस्कार", awards.getSupportActionBar().getTitle());
        assertEquals(2, list.getChildCount());
        assertEquals("भारतरत्न", cardView(list, 0, R.id.title).getText().toString());
        assertEquals("२ जानेवारी १९५४", cardView(list, 0, R.id.date).getText().toString());
        shadowOf(awards).clickMenuItem(android.R.id.home);
        assertTrue(awards.isFinishing());
    }

    @Test
    public void bookmarkOnACardIsListedOnBookmarksUntilCleared() {
        assertEquals(0, openBookmarks().getAdapter().getItemCount());
        RecyclerView geography = openCategory(0).findViewById(R.id.my_recycler_view);
        // Clicking the second geography card's box stores bookmark "1" through MyAdapter's
        // listener.
        cardView(geography, 1, R.id.bookmark).performClick();
        RecyclerView bookmarks = openBookmarks();
        assertEquals(1, bookmarks.getChildCount());
        assertEquals("महाराष्ट्र राज्याची स्थापना", cardView(bookmarks, 0, R.id.title).getText().toString());
        assertTrue(((android.widget.CheckBox) cardView(bookmarks, 0, R.id.bookmark)).isChecked());
        // The geography screen is still alive, so the same box clears the bookmark, and a fresh
        // bookmarks screen, which queries again, lists nothing.
        cardView(geography, 1, R.id.bookmark).performClick();
        assertEquals(0, openBookmarks().getAdapter().getItemCount());
    }

    @Test
    public void upOnBookmarksStartsTheDashboard() {
        // The list's context is the BookmarkActivity that holds it.
        Activity bookmarks = (Activity) openBookmarks().getContext();
        shadowOf(bookmarks).clickMenuItem(android.R.id.home);
        Intent started = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
    }
}
