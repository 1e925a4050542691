/*
 * Runs one shared check over the home screen's four buttons and the language hub's four. Setup
 * leaves every interstitial loaded by the stubbed InterstitialAd. Each button is then clicked
 * twice: once through its ad, and once after that ad is spent.
 */
package com.seldaro.www.seldaro2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.seldaro.www.seldaro2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Each button opens its screen behind its own ad: through the loaded ad first, directly after. */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

  @Test
  public void homeButtonsOpenTheirScreens() {
    // setup runs create, start and resume, so banners and ads are in place before any assertion.
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(home.findViewById(R.id.banner_small).isShown());
    assertTrue(home.findViewById(R.id.banner_big).isShown());
    assertButtonsOpen(home,
        new int[] {R.id.product_info, R.id.demo_videos, R.id.product_details, R.id.find_dp},
        new InterstitialAd[] {home.mInterstitialAdProductInfo, home.mInterstitialAdDemoVideos,
            home.mInterstitialAdProductDetails, home.mInterstitialAdFindDP},
        ProductInfo.class, DemoVideos.class, ProductDetails.class, FindDpCenter.class);
  }

  @Test
  public void languageButtonsOpenTheirScreens() {
    ProductInfo hub = Robolectric.buildActivity(ProductInfo.class).setup().get();
    assertButtonsOpen(hub,
        new int[] {R.id.telugu_info, R.id.kannada_info, R.id.tamil_info, R.id.english_info},
        new InterstitialAd[] {hub.mInterstitialAd_Telugu, hub.mInterstitialAd_Kannada,
            hub.mInterstitialAd_Tamil, hub.mInterstitialAd_English},
        TeluguInfo.class, KannadaInfo.class, TamilInfo.class, EnglishInfo.class);
  }

  /**
   * buttons, ads and targets are matched by index, so all three must list the same screens in the
   * same order.
   */
  private static void assertButtonsOpen(
      Activity screen, int[] buttons, InterstitialAd[] ads, Class<?>... targets) {
    ShadowActivity shadow = shadowOf(screen);
    for (int i = 0; i < buttons.length; i++) {
      View button = screen.findViewById(buttons[i]);
      assertTrue(ads[i].isLoaded());
      // The stubbed show() spends the ad and calls onAdClosed at once, so the target must already
      // be started when performClick returns.
      button.performClick();
      assertFalse(ads[i].isLoaded());
      assertEquals(targets[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
      // getNextStartedActivity removes what it returns, so null here proves exactly one start per
      // click.
      assertNull(shadow.getNextStartedActivity());

      // With the ad now unloaded, the screen must start the target directly.
      button.performClick();
      assertEquals(targets[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
      assertNull(shadow.getNextStartedActivity());
    }
  }
}
