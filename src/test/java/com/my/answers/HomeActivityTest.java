/*
 * These are Robolectric tests for the home screen, along with helpers that the other screen tests
 * reuse. start launches HomeActivity the way the launcher would, and openFromHome and next follow
 * the intent that a click records instead of a real transition. pick and assertClosed drive the
 * navigation drawer. Each use of next or assertStorePage consumes one recorded start, so checks
 * must follow the screens the code starts one by one. The static HomeActivity.check_value carries
 * over between screens, and offline switches the network off so the secret button takes its direct
 * path.
 */
package com.my.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * This fails early if the manifest's launcher is not HomeActivity. setup() runs create, start,
     * resume and visible, so views are laid out and isShown can be true.
     */
    static HomeActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.my.answers");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /** The screen that a home screen button opens, started from the intent the button sends. */
    static <T extends Activity> T openFromHome(int button, Class<T> screen) {
        HomeActivity home = start();
        home.findViewById(button).performClick();
        // Reusing the recorded intent gives the new screen the same extras and flags the button
        // set, as a real start would.
        return Robolectric.buildActivity(screen, next(home, screen)).setup().get();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the secret-button test takes its offline path. The setting lasts
        // until the test ends.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Each call takes one recorded start. When none is left it returns null, and the next line
        // fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs a drawer item through the NavigationView's menu and checks the drawer is closed. */
    static void pick(Activity activity, int item) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so it is open at once and the item's handler has
        // something to close.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same selection listener a tap would. It gives true only
        // when the item is found and handled.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        assertClosed(drawer);
    }

    /** Robolectric draws no frames, so the closing slide is stepped by hand once its time is up. */
    static void assertClosed(DrawerLayout drawer) {
        // Advancing the clock by a second lets the slide's time pass. computeScroll then moves the
        // drawer to its end, and the last idle runs anything that posts before the open state is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Each screen's drawer: every item goes where its code says and closes the drawer. */
    static void assertDrawerRoutes(Activity screen) {
        // Every pick is followed by the matching check, so each item consumes only its own start.
        // The rate item starts a view intent instead of a screen.
        pick(screen, R.id.homemenu);
        next(screen, HomeActivity.class);
        pick(screen, R.id.rateus);
        assertStorePage(screen);
        pick(screen, R.id.how_to_play);
        next(screen, VedioLinkActivity.class);
        pick(screen, R.id.lang);
        next(screen, SelectLanguageActivity.class);
        pick(screen, R.id.secret);
        next(screen, SecretActivity2.class);
        // isFinishing stays true once it is set, so this shows that some item finished the screen,
        // not which one.
        assertTrue(screen.isFinishing());
    }

    static void assertStorePage(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The rate button and the rate drawer item both open this package's store page through
        // ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.my.answers", intent.getDataString());
    }

    @Test
    public void startShowsButtonsDrawerAndBannerAndLoadsInterstitials() {
        HomeActivity home = start();
        for (int id : new int[]{R.id.btn_please_answer, R.id.btn_secret, R.id.btn_rateus, R.id.btn_how_to_play, R.id.adView}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertTrue(home.findViewById(R.id.nav_view) instanceof NavigationView);
        // Here loadAd marks the ad loaded before it returns, so both ads are loaded as soon as
        // start finishes.
        assertTrue(AdUtility.interstitialAd.isLoaded());
        assertTrue(AdUtility.interstitialAd2.isLoaded());
    }

    @Test
    public void secretButtonGoesThroughInterstitialOnlineAndDirectlyOffline() {
        HomeActivity home = start();
        home.findViewById(R.id.btn_secret).performClick();
        // The stand-in ad closes at once, and its listener opens the secret page.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(home, SecretActivity2.class).getFlags());
        assertTrue(home.isFinishing());
        // SecretActivity2Test shows that a value of 1 sends the secret page's back key to
        // HomeActivity.
        assertEquals(1, HomeActivity.check_value);

        offline();
        home = start();
        home.findViewById(R.id.btn_secret).performClick();
        // Offline, the intent carries no flags, which tells the direct start apart from the one
        // made after the ad closes.
        assertEquals(0, next(home, SecretActivity2.class).getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsOpensStorePage() {
        HomeActivity home = start();
        home.findViewById(R.id.btn_rateus).performClick();
        assertStorePage(home);
    }

    @Test
    public void howToPlayOpensFromButtonAndBackReturnsHome() {
        HomeActivity home = start();
        home.findViewById(R.id.btn_how_to_play).performClick();
        Intent intent = next(home, VedioLinkActivity.class);
        assertTrue(home.isFinishing());

        VedioLinkActivity howTo = Robolectric.buildActivity(VedioLinkActivity.class, intent).setup().get();
        assertEquals(howTo.getString(R.string.how_to_play), howTo.getTitle());
        howTo.onBackPressed();
        next(howTo, HomeActivity.class);
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void drawerItemsRouteAndBackClosesDrawerThenLeaves() {
        // A fresh home screen follows, because assertDrawerRoutes leaves this one finishing.
        assertDrawerRoutes(start());

        HomeActivity home = start();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back closes the open drawer instead of leaving. The second, with the drawer
        // shut, finishes the screen.
        home.onBackPressed();
        assertClosed(drawer);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
