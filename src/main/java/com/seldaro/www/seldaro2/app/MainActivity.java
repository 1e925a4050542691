/*
 * Runs the home screen: four image buttons each open one screen, with an interstitial ad shown
 * first when that button's ad has finished loading. Each button has its own InterstitialAd, loaded
 * once in onCreate. When a loaded ad is shown, the screen opens from that ad's onAdClosed
 * listener; otherwise the click opens it at once. Two banners load on creation and follow the
 * activity's pause, resume and destroy calls. The toolbar, navigation drawer, Back handling and
 * share menu item work as on the app's other drawer screens.
 */
package com.seldaro.www.seldaro2.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.seldaro.www.seldaro2.R;

public class MainActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

  /**
   * One interstitial per button, so closing an ad leads to that button's own screen; nothing in
   * this class loads any of them again after onCreate.
   */
  public InterstitialAd mInterstitialAdProductInfo;
  public InterstitialAd mInterstitialAdDemoVideos;
  public InterstitialAd mInterstitialAdProductDetails;
  public InterstitialAd mInterstitialAdFindDP;
  /**
   * Button fields, filled in onCreate and given click listeners there.
   */
  private ImageButton ProductInfo;
  private ImageButton DemoVideos;
  private ImageButton ProductDetails;
  private ImageButton FindDP;
  private AdView bigbanner;
  private AdView smallBanner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // The buttons are looked up after setContentView, in the layout it set.
    ProductInfo = findViewById(R.id.product_info);
    DemoVideos = findViewById(R.id.demo_videos);
    ProductDetails = findViewById(R.id.product_details);
    FindDP = findViewById(R.id.find_dp);

    // For Admob Interstitial and Banner Ads
    MobileAds.initialize(this, getString(R.string.admob_app_id));

    // Each banner gets its own request; both load asynchronously and stay empty until an ad
    // arrives.
    smallBanner = findViewById(R.id.banner_small);
    AdRequest adRequest = new AdRequest.Builder().build();
    smallBanner.loadAd(adRequest);

    bigbanner = findViewById(R.id.banner_big);
    AdRequest adRequestBig = new AdRequest.Builder().build();
    bigbanner.loadAd(adRequestBig);

    // All four interstitials use the same ad unit id from resources and differ only in where their
    // close listener leads.
    mInterstitialAdProductInfo = new InterstitialAd(MainActivity.this);
    mInterstitialAdProductInfo.setAdUnitId(getString(R.string.admob_interstitial));

    // The load starts at once; a tap before it completes skips the ad and opens the screen
    // directly.
    mInterstitialAdProductInfo.loadAd(new AdRequest.Builder().build());

    ProductInfo.setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View view) {
                // Showing the ad does not open the screen: that happens only in onAdClosed, after
                // the user dismisses the ad.
                if (mInterstitialAdProductInfo.isLoaded()) {
                  mInterstitialAdProductInfo.show();
                } else {
                  Intent intent = new Intent(MainActivity.this, ProductInfo.class);
                  startActivity(intent);
                }
              }
            });

    // This listener is the only path to ProductInfo when the ad is shown, so without it the ad
    // would close back onto the home screen.
    mInterstitialAdProductInfo.setAdListener(
        new AdListener() {
          public void onAdClosed() {
            Intent intent = new Intent(MainActivity.this, ProductInfo.class);
            startActivity(intent);
          }
        });

    // Same pattern as the first button, for DemoVideos.
    mInterstitialAdDemoVideos = new InterstitialAd(MainActivity.this);
    mInterstitialAdDemoVideos.setAdUnitId(getString(R.string.admob_interstitial));

    mInterstitialAdDemoVideos.loadAd(new AdRequest.Builder().build());

    DemoVideos.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View view) {
            // isLoaded decides between showing the ad and opening DemoVideos at once, so the
            // screen opens exactly once per tap.
            if (mInterstitialAdDemoVideos.isLoaded()) {
              mInterstitialAdDemoVideos.show();
            } else {
              Intent intent = new Intent(MainActivity.this, DemoVideos.class);
              startActivity(intent);
            }
          }
        });

    mInterstitialAdDemoVideos.setAdListener(
        new AdListener() {
          public void onAdClosed() {
            Intent intent = new Intent(MainActivity.this, DemoVideos.class);
            startActivity(intent);
          }
        });

    // Same pattern, for ProductDetails.
    mInterstitialAdProductDetails = new InterstitialAd(MainActivity.this);
    mInterstitialAdProductDetails.setAdUnitId(getString(R.string.admob_interstitial));

    mInterstitialAdProductDetails.loadAd(new AdRequest.Builder().build());

    ProductDetails.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View view) {
            if (mInterstitialAdProductDetails.isLoaded()) {
              mInterstitialAdProductDetails.show();
            } else {
              Intent intent = new Intent(MainActivity.this, ProductDetails.class);
              startActivity(intent);
            }
          }
        });

    // Closing the ad opens ProductDetails, the screen this button leads to.
    mInterstitialAdProductDetails.setAdListener(
        new AdListener() {
          public void onAdClosed() {
            Intent intent = new Intent(MainActivity.this, ProductDetails.class);
            startActivity(intent);
          }
        });

    // Same pattern for the FindDP button, which leads to FindDpCenter.
    mInterstitialAdFindDP = new InterstitialAd(MainActivity.this);
    mInterstitialAdFindDP.setAdUnitId(getString(R.string.admob_interstitial));

    mInterstitialAdFindDP.loadAd(new AdRequest.Builder().build());

    FindDP.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View view) {
            if (mInterstitialAdFindDP.isLoaded()) {
              mInterstitialAdFindDP.show();
            } else {
              Intent intent = new Intent(MainActivity.this, FindDpCenter.class);
              startActivity(intent);
            }
          }
        });

    // When this ad is shown, its closing is the step that opens FindDpCenter.
    mInterstitialAdFindDP.setAdListener(
        new AdListener() {
          public void onAdClosed() {
            Intent intent = new Intent(MainActivity.this, FindDpCenter.class);
            startActivity(intent);
          }
        });

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // The toggle draws the drawer icon on the toolbar; syncState makes the icon match whether the
    // drawer is open.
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
    // Drawer taps come back to onNavigationItemSelected here.
    navigationView.setNavigationItemSelectedListener(this);
  }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back press and closes; with it shut, Back takes the
        // default path and leaves this screen.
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
            // The package name ends the store link, so the shared text points to whichever app is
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
            // The chooser asks the user for a target app each time rather than using a saved
            // default.
            startActivity(Intent.createChooser(sharingIntent, "Share Using"));
        }

        // The share case also reaches super, and its result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each known id starts its screen with a new intent, including nav_home for this activity;
        // an unknown id starts nothing but still closes the drawer.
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
        // Returning true marks the tapped item as selected.
        return true;
    }

  @Override
    public void onPause() {
        // Both banners are paused before super.onPause, resumed after super.onResume and
        // destroyed before super.onDestroy.
        if (smallBanner != null) {
            smallBanner.pause();
        }
        if (bigbanner != null) {
            bigbanner.pause();
        }
        super.onPause();
    }

    /**
     * Banners resume only after super.onResume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (smallBanner != null) {
            smallBanner.resume();
        }
        if (bigbanner != null) {
            bigbanner.resume();
        }
    }

    /**
     * Both banners are destroyed before super.onDestroy; the null checks cover an onCreate that
     * stopped before finding them.
     */
    @Override
    public void onDestroy() {
        if (smallBanner != null) {
            smallBanner.destroy();
        }
        if (bigbanner != null) {
            bigbanner.destroy();
        }
        super.onDestroy();
    }
}
