/*
 * Shows one web page (the address from pageUrl()) in a WebView, inside a screen with a toolbar, a
 * navigation drawer and a banner ad. onCreate sets up the toolbar and banner, turns on JavaScript
 * and starts the page load. It then installs a WebViewClient that shows a progress dialog for each
 * page load, hands whatsapp links to another app, and replaces a failed load with a dialog whose
 * button restarts this activity. While the WebView has focus, Back steps through its history
 * before the activity's own handling. Drawer items open other screens, the menu offers a share
 * chooser, and the banner follows the activity's pause, resume and destroy calls.
 */
package com.seldaro.www.seldaro2.app;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.seldaro.www.seldaro2.R;

/**
 * Silences the lint warning raised by the setJavaScriptEnabled call in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class KannadaInfo extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

  WebView webView;
  ProgressBar pbar;
  Context con;
  TextView netCheck;
  DrawerLayout drawer;
  NavigationView navigationView;

  Toolbar toolbar = null;
  /**
   * Stays null until onCreate finds it, which is why each lifecycle method checks it before use.
   */
  private AdView smallBanner;

  /** The address of this screen's page; each web screen beside this one gives its own. */
  String pageUrl() {
    return "https://seldaro.com/android-app/product-info/kannada-product-info.php";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findViewById call, since the views are looked up in it.
    setContentView(R.layout.activity_kannada_info);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // For Admob Banner Ads
    MobileAds.initialize(this, getString(R.string.admob_app_id));

    // The request carries no targeting, and loading is asynchronous, so the banner stays empty
    // until an ad arrives.
    smallBanner = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    smallBanner.loadAd(adRequest);

    webView = this.findViewById(R.id.kannada_info_web);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    // A plain WebViewClient keeps link clicks inside this WebView rather than opening a browser.
    // WebView callbacks for the load started next are delivered on the main thread after onCreate
    // returns, so the client set just after it is the one that receives them.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(pageUrl());
    // All page-load feedback goes through this client: the progress dialog, the whatsapp hand-off
    // and the error dialog.
    webView.setWebViewClient(
        new WebViewClient() {

          // Null until the first onPageStarted, so onPageFinished relies on that call coming
          // first. Each page start dismisses the dialog before it and creates a new one.
          ProgressDialog pd = null;

          
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with the whatsapp scheme go to an external app via ACTION_VIEW, when one is
            // installed. Returning true stops the WebView from loading them; false lets it load
            // every other URL itself.
            if (url != null && url.startsWith("whatsapp://")) {
              // startActivity throws ActivityNotFoundException when no installed app accepts the
              // whatsapp URI, so the catch keeps that from crashing the screen.
              try {
                view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
              } catch (ActivityNotFoundException e) {
                // No app handles the link; the page stays as it is.
              }
              return true;
            } else {
              return false;
            }
          }          
          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A redirect or a new link can start a page before the last one finished, and
            // dismissing the old dialog keeps only one on screen.
            if (pd != null) {
              pd.dismiss();
            }
            // The activity, not the WebView, is passed as the dialog's context so the dialog
            // attaches to this activity's window.
            pd = new ProgressDialog(KannadaInfo.this);
            pd.setTitle("Please Wait..");
            pd.setMessage("Page is Loading..");
            pd.show();
            super.onPageStarted(view, url, favicon);
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            pd.dismiss();
            super.onPageFinished(view, url);
          }

          // Runs for any load failure, such as no network, and shows the same dialog whatever the
          // errorCode or description.
          @Override
          public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
              // Halts the failed load before the WebView is moved away from it.
              view.stopLoading();
            } catch (Exception e) {
              // Do Nothing
            }

            // Stepping back and then loading about:blank leaves a blank page in place of the
            // WebView's own error page.
            if (view.canGoBack()) {
              view.goBack();
            }

            view.loadUrl("about:blank");

            AlertDialog alertDialog = new AlertDialog.Builder(KannadaInfo.this)
                                          .create();
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("Check your internet connection and try again.");

            // Try Again finishes this activity and starts it again with the intent that launched
            // it, so onCreate runs afresh and reloads pageUrl().
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try Again", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                KannadaInfo.this.finish();
                KannadaInfo.this.startActivity(getIntent());
              }
            });
            alertDialog.show();
            super.onReceivedError(view, errorCode, description, failingUrl);
          }
        });

    // The listener only receives keys while the WebView has focus; otherwise Back goes straight to
    // onBackPressed.
    webView.setOnKeyListener(
        new View.OnKeyListener() {

          @Override
          public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Check if the key event was the Back button and if there's history
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
              WebView webView = (WebView) v;
              switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                  // Returning true consumes the press after one history step; with no history the
                  // method returns false, and Back goes on to onBackPressed.
                  if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                  }
                  break;
              }
            }
            return false;
          }
        });

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when tapped;
    // syncState makes the icon match the drawer's current state.
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    toggle.syncState();

    NavigationView navigationView = findViewById(R.id.nav_view);
    // Drawer item taps come back to onNavigationItemSelected in this activity.
    navigationView.setNavigationItemSelectedListener(this);
  }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back press and closes; only with the drawer shut does the
        // default handling finish the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    // Returning true lets the inflated menu be shown.
    return true;
  }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            String shareBody = "";
            // The package name ends the store link, so the shared link points to whichever app is
            // running this code.
            String packageName = getApplicationContext().getPackageName();

            try {
                shareBody =
                        "App for Modicare Leaders and DP Owners. " +
                                "Share this App with your Downline and let them work More easily and Smartly.\n\n" +
                                "- Modicare Products MRP Rate, DP Rate, BV, PV and Product Code with Images Display\n\n" +
                                "- DP Center List with City Wise and Opening Time and Closing Time\n\n" +
                                "Click to download 'Modicare Info App'\n\n" + "https://play.google.com/store/apps/details?id=" + packageName;
            } catch (ActivityNotFoundException e) {
                shareBody = "App for Modicare Leaders and DP Owners. " +
                        "Share this App with your Downline and let them work More easily and Smartly.\n\n" +
                        "- Modicare Products MRP Rate, DP Rate, BV, PV and Product Code with Images Display\n\n" +
                        "- DP Center List with City Wise and Opening Time and Closing Time\n\n" +
                        "Click to download 'Modicare Info App'\n\n" + "https://play.google.com/store/apps/details?id=" + packageName;
            }
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser asks the user for a target app on each share instead of using a saved
            // default.
            startActivity(Intent.createChooser(sharingIntent, "Share Using"));
        }

        // The share case also reaches this call, and its result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each known id starts its screen with a new intent; an unknown id starts nothing but
        // still closes the drawer.
        switch (id) {
            case R.id.nav_home:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.nav_product_details:
                startActivity(new Intent(this, ProductDetails.class));
                break;

             case R.id.nav_month_offer:
                 startActivity(new Intent(this, ThisMonthOffer.class));
                 break;

            case R.id.nav_find_dp:
                startActivity(new Intent(this, FindDpCenter.class));
                break;

            case R.id.nav_english:
                startActivity(new Intent(this, EnglishInfo.class));
                break;

            case R.id.nav_kannada:
                startActivity(new Intent(this, KannadaInfo.class));
                break;

            case R.id.nav_tamil:
                startActivity(new Intent(this, TamilInfo.class));
                break;

             case R.id.nav_telugu:
                 startActivity(new Intent(this, TeluguInfo.class));
                 break;

            case R.id.nav_Demo:
                startActivity(new Intent(this, DemoVideos.class));
                break;

            case R.id.nav_dp_register:
                startActivity(new Intent(this, DpRegister.class));
                break;

            case R.id.nav_dp_login:
                startActivity(new Intent(this, DpLogin.class));
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected one.
        return true;
    }

  /**
   * The banner is paused before super.onPause, resumed after super.onResume and destroyed before
   * super.onDestroy.
   */
  @Override
    public void onPause() {
        if (smallBanner != null) {
            smallBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (smallBanner != null) {
            smallBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (smallBanner != null) {
            smallBanner.destroy();
        }
        super.onDestroy();
    }
}
