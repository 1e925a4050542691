/*
 * Checks the web screens through the WebViewClient that KannadaInfo installs, calling it directly
 * as the WebView would. One table test covers every subclass's address. The others use a single
 * screen each for the progress dialog, the link rule, the error dialog with its restart, and Back
 * through page history.
 */
package com.seldaro.www.seldaro2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.seldaro.www.seldaro2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The web-page screens: each loads its own page, and KannadaInfo's rules that all rest on. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

  /**
   * Common prefix of every page address; each table row adds its path, e.g. SITE plus
   * demo-videos.php.
   */
  private static final String SITE = "https://seldaro.com/android-app/";

  @Test
  public void eachWebScreenLoadsItsOwnPage() {
    Object[][] pages = {
        {KannadaInfo.class, "product-info/kannada-product-info.php"},
        {TeluguInfo.class, "product-info/telugu-product-info.php"},
        {TamilInfo.class, "product-info/tamil-product-info.php"},
        {EnglishInfo.class, "product-info/english-product-info.php"},
        {DemoVideos.class, "demo-videos.php"},
        {ProductDetails.class, "product-details.php"},
        {FindDpCenter.class, "find-dp-center.php"},
        {ThisMonthOffer.class, "this-month-offer.php"},
        {DpRegister.class, "dp-register.php"},
        {DpLogin.class, "dp-login.php"},
    };
    for (Object[] page : pages) {
      @SuppressWarnings("unchecked")
      Class<? extends KannadaInfo> screen = (Class<? extends KannadaInfo>) page[0];
      // Every subclass must keep KannadaInfo's WebView id, since the lookup uses kannada_info_web
      // for all.
      WebView web = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.kannada_info_web);
      assertEquals(SITE + page[1], shadowOf(web).getLastLoadedUrl());
      assertTrue(web.getSettings().getJavaScriptEnabled());
    }
  }

  @Test
  public void progressDialogShowsWhileAPageLoads() {
    KannadaInfo screen = Robolectric.buildActivity(KannadaInfo.class).setup().get();
    WebView web = screen.findViewById(R.id.kannada_info_web);
    WebViewClient client = shadowOf(web).getWebViewClient();

    client.onPageStarted(web, SITE, null);
    // The first load's dialog, kept to check that it is gone after the second start.
    Dialog first = ShadowDialog.getLatestDialog();
    client.onPageStarted(web, SITE + "dp-login.php", null); // a redirect starts a second load
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress instanceof ProgressDialog);
    assertTrue(progress.isShowing());
    // The new dialog showing while the first is hidden proves they are two objects and only one is
    // up at a time.
    assertFalse(first.isShowing());
    client.onPageFinished(web, SITE);
    assertFalse(progress.isShowing());
  }

  @Test
  public void onlyWhatsappLinksLeaveTheApp() {
    KannadaInfo screen = Robolectric.buildActivity(KannadaInfo.class).setup().get();
    WebView web = screen.findViewById(R.id.kannada_info_web);
    WebViewClient client = shadowOf(web).getWebViewClient();

    // A whatsapp: link is claimed, returning true, and handed to a VIEW intent with the same URI.
    assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=hi"));
    Intent sent = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, sent.getAction());
    assertEquals(Uri.parse("whatsapp://send?text=hi"), sent.getData());

    // Any other link returns false, so the WebView loads it itself and no intent is sent.
    assertFalse(client.shouldOverrideUrlLoading(web, SITE + "dp-login.php"));
    assertNull(shadowOf(screen).getNextStartedActivity());

    // With no app for the link, the screen stays up and the link still isn't loaded in the page.
    shadowOf(screen.getApplication()).checkActivities(true);
    // Robolectric now throws ActivityNotFoundException when nothing resolves the intent; the call
    // must still return true rather than let it escape.
    assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=hi"));
  }

  @Test
  public void loadErrorBlanksThePageAndTryAgainRestartsTheScreen() {
    DemoVideos screen = Robolectric.buildActivity(DemoVideos.class).setup().get();
    WebView web = screen.findViewById(R.id.kannada_info_web);

    shadowOf(web).getWebViewClient().onReceivedError(
        web, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE + "demo-videos.php");
    // The failed page must be swapped for about:blank before the dialog appears.
    assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("No Internet Connection",
        ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The dialog delivers its button click through a handler message, so the looper is idled
    // before checking.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // The restart opens the running class, DemoVideos here, not KannadaInfo.
    assertEquals(DemoVideos.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backWalksThePageHistoryFirst() {
    KannadaInfo screen = Robolectric.buildActivity(KannadaInfo.class).setup().get();
    WebView web = screen.findViewById(R.id.kannada_info_web);
    String first = shadowOf(web).getLastLoadedUrl();
    shadowOf(web).pushEntryToHistory(first);
    // History now holds the loaded page, then dp-login, with dp-login current.
    shadowOf(web).pushEntryToHistory(SITE + "dp-login.php");

    // The key listener as the view's key dispatch calls it.
    View.OnKeyListener keys =
        ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // With history behind it, Back is consumed and goes back one page to the first entry.
    assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
    assertEquals(first, web.getUrl());
    // At the first entry nothing is left to go back to, so the listener returns false and leaves
    // Back unhandled.
    assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
  }
}
