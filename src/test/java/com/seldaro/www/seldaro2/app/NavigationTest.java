/*
 * Builds each screen in SCREENS fresh and checks its drawer, Back handling, toolbar share and
 * small banner. Drawer items are clicked through the NavigationView's menu and matched by index to
 * the screen each must start. The banner check reads the stub AdView's flags as the controller
 * steps the lifecycle.
 */
package com.seldaro.www.seldaro2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.seldaro.www.seldaro2.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer, Back, share and the small banner, on each screen that writes them itself. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

  /**
   * KannadaInfo stands for all its subclasses, which only change the page address.
   */
  private static final List<Class<? extends Activity>> SCREENS =
      Arrays.asList(MainActivity.class, ProductInfo.class, KannadaInfo.class);

  /**
   * Matched by index with TARGETS: nav_home, the first item, must start MainActivity even from
   * MainActivity itself.
   */
  private static final int[] ITEMS = {R.id.nav_home, R.id.nav_product_details,
      R.id.nav_month_offer, R.id.nav_find_dp, R.id.nav_english, R.id.nav_kannada, R.id.nav_tamil,
      R.id.nav_telugu, R.id.nav_Demo, R.id.nav_dp_register, R.id.nav_dp_login};
  private static final Class<?>[] TARGETS = {MainActivity.class, ProductDetails.class,
      ThisMonthOffer.class, FindDpCenter.class, EnglishInfo.class, KannadaInfo.class,
      TamilInfo.class, TeluguInfo.class, DemoVideos.class, DpRegister.class, DpLogin.class};

  @Test
  public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
    for (Class<? extends Activity> screen : SCREENS) {
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
      NavigationView nav = activity.findViewById(R.id.nav_view);
      for (int i = 0; i < ITEMS.length; i++) {
        // Reopened without animation on each pass, since the previous item closed it.
        drawer.openDrawer(GravityCompat.START, false);
        // The assertion requires the menu to report the item as handled.
        assertTrue(nav.getMenu().performIdentifierAction(ITEMS[i], 0));
        // getNextStartedActivity pops the oldest start, so each pass sees the intent its own item
        // sent.
        assertEquals(TARGETS[i].getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertDrawerClosed(drawer);
      }
    }
  }

  @Test
  public void backClosesTheDrawerBeforeLeaving() {
    for (Class<? extends Activity> screen : SCREENS) {
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
      drawer.openDrawer(GravityCompat.START, false);

      // The first Back only closes the open drawer; the screen must keep running.
      activity.onBackPressed();
      assertDrawerClosed(drawer);
      assertFalse(activity.isFinishing());

      // With the drawer shut, Back falls through and finishes the screen.
      activity.onBackPressed();
      assertTrue(activity.isFinishing());
    }
  }

  @Test
  public void shareSendsTheStoreLinkThroughAChooser() {
    for (Class<? extends Activity> screen : SCREENS) {
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      // The toolbar's menu is filled by a posted task; idling the main looper runs it so the share
      // item exists.
      shadowOf(Looper.getMainLooper()).idle();
      Toolbar toolbar = activity.findViewById(R.id.toolbar);
      toolbar.getMenu().performIdentifierAction(R.id.share, 0);

      Intent chooser = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("text/plain", send.getType());
      // Only the tail is fixed: two newlines, then the store link; the text before it may change.
      assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
          "\n\nhttps://play.google.com/store/apps/details?id=com.seldaro.www.seldaro2"));
    }
  }

  @Test
  public void smallBannerFollowsTheScreensLife() {
    for (Class<? extends Activity> screen : SCREENS) {
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
      // KannadaInfo's layout names its banner adView; the other two use banner_small.
      int id = screen == KannadaInfo.class ? R.id.adView : R.id.banner_small;
      AdView banner = controller.get().findViewById(id);

      controller.pause();
      // The AdView here only records pause, resume and destroy calls, so these flags prove the
      // screen forwards its own lifecycle to the banner.
      assertTrue(banner.isPaused());
      controller.resume();
      assertFalse(banner.isPaused());
      assertFalse(banner.isDestroyed());
      controller.pause().stop().destroy();
      assertTrue(banner.isDestroyed());
    }
  }

  private static void assertDrawerClosed(DrawerLayout drawer) {
    // The drawer slides shut over frames; Robolectric draws none, so each frame's scroll is run here.
    for (int frame = 0; frame < 60; frame++) {
      // Sixty 16 ms steps advance the clock about 960 ms; the drawer must have settled shut within
      // that.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
      drawer.computeScroll();
    }
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }
}
