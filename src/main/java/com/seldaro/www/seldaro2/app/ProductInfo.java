/*
 * Shows four image buttons that each lead to a language-specific info activity, alongside two
 * banner ads, a navigation drawer and a share action. onCreate wires everything once: it loads
 * both banners, creates one interstitial per button, and attaches click and ad-close listeners so
 * the target activity opens once whether or not an ad is shown. Drawer selections come back
 * through onNavigationItemSelected, which launches the matching activity and closes the drawer.
 * The lifecycle overrides pass pause, resume and destroy on to both banners, which is why they are
 * held in fields.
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

public class ProductInfo extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Each button's name matches the activity class it opens; every X.class literal below refers
     * to the type, not to these fields.
     */
    private ImageButton TeluguInfo, KannadaInfo, TamilInfo, EnglishInfo;
    /**
     * Held in fields so onPause, onResume and onDestroy can pass lifecycle events on to the
     * banners; the null checks there cover views the layout lacks.
     */
    private AdView smallBanner, bigbanner;
    /**
     * One interstitial per button, each created and loaded once in onCreate.
     */
    public InterstitialAd mInterstitialAd_Telugu, mInterstitialAd_Kannada,
            mInterstitialAd_Tamil, mInterstitialAd_English;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);

        smallBanner = findViewById(R.id.banner_small);
        TeluguInfo = findViewById(R.id.telugu_info);
        KannadaInfo = findViewById(R.id.kannada_info);
        TamilInfo = findViewById(R.id.tamil_info);
        EnglishInfo = findViewById(R.id.english_info);

        // Runs before any ad below is loaded, with the app id taken from string resources.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        //code for small size banner ad
        smallBanner = findViewById(R.id.banner_small);
        AdRequest adrequest = new AdRequest.Builder().build();
        smallBanner.loadAd(adrequest);

        //code for big size banner ad
        bigbanner = findViewById(R.id.banner_big);
        AdRequest bigrequest = new AdRequest.Builder().build();
        bigbanner.loadAd(bigrequest);


        //code for telugu interstitial ad
        mInterstitialAd_Telugu = new InterstitialAd(this);
        // All four interstitials use this same ad unit id; they differ only in which button shows
        // them and where their close listener navigates.
        mInterstitialAd_Telugu.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd_Telugu.loadAd(new AdRequest.Builder().build());

        TeluguInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If the ad is not loaded yet, navigation happens at once; otherwise it is
                // deferred to onAdClosed below. Either way the user reaches TeluguInfo exactly
                // once per tap.
                if( mInterstitialAd_Telugu.isLoaded() ) {
                    mInterstitialAd_Telugu.show();
                }
                else{
                    // The class literal resolves to the activity type even though a field has the
                    // same name.
                    Intent intent = new Intent(ProductInfo.this, TeluguInfo.class);
                    startActivity(intent);
                }
            }
        });

        // Completes the deferred navigation when the user dismisses the ad; it is registered in
        // onCreate, so it is in place before any click can show the ad.
        mInterstitialAd_Telugu.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ProductInfo.this, TeluguInfo.class);
                startActivity(intent);
            }
        });

        //code for kannada interstitial ad

        mInterstitialAd_Kannada = new InterstitialAd(this);
        mInterstitialAd_Kannada.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd_Kannada.loadAd(new AdRequest.Builder().build());

        // Same show-or-navigate pattern as the Telugu button, targeting KannadaInfo.
        KannadaInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if( mInterstitialAd_Kannada.isLoaded() ) {
                    mInterstitialAd_Kannada.show();
                }
                else{
                    Intent intent = new Intent(ProductInfo.this, KannadaInfo.class);
                    startActivity(intent);
                }
            }
        });

        // Opens KannadaInfo once the Kannada ad is dismissed.
        mInterstitialAd_Kannada.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ProductInfo.this, KannadaInfo.class);
                startActivity(intent);
            }
        });

        //code for tamil interstitial ad

        mInterstitialAd_Tamil = new InterstitialAd(this);
        mInterstitialAd_Tamil.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd_Tamil.loadAd(new AdRequest.Builder().build());

        // Same show-or-navigate pattern, targeting TamilInfo.
        TamilInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if( mInterstitialAd_Tamil.isLoaded() ) {
                    mInterstitialAd_Tamil.show();
                }
                else{
                    Intent intent = new Intent(ProductInfo.this, TamilInfo.class);
                    startActivity(intent);
                }
            }
        });

        // Opens TamilInfo once the Tamil ad is dismissed.
        mInterstitialAd_Tamil.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ProductInfo.this, TamilInfo.class);
                startActivity(intent);
            }
        });

        //code for english interstitial ad

        mInterstitialAd_English = new InterstitialAd(this);
        mInterstitialAd_English.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd_English.loadAd(new AdRequest.Builder().build());

        // Same show-or-navigate pattern, targeting EnglishInfo.
        EnglishInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if( mInterstitialAd_English.isLoaded() ) {
                    mInterstitialAd_English.show();
                }
                else{
                    Intent intent = new Intent(ProductInfo.this, EnglishInfo.class);
                    startActivity(intent);
                }
            }
        });

        // Opens EnglishInfo once the English ad is dismissed.
        mInterstitialAd_English.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ProductInfo.this, EnglishInfo.class);
                startActivity(intent);
            }
        });

        //code for navigation drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's home icon to the drawer; the two strings are the accessibility
        // descriptions for the open and close actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are delivered to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; the default behaviour, which finishes the activity,
        // runs only when the drawer is already closed.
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
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled here; every item, share included, is then passed to the
        // superclass.
        if(item.getItemId()==R.id.share)
        {

            Intent i = new Intent(Intent.ACTION_SEND);
            // The package name becomes the id parameter of the store listing URL, so the shared
            // link points to this app's own listing.
            String link = getApplicationContext().getPackageName();
            try {
                link = "https://play.google.com/store/apps/details?id="+ link;
            } catch (ActivityNotFoundException anfe) {
                link = "https://play.google.com/store/apps/details?id="+ link;
            }
            // A plain-text type lets any app that accepts text sends appear in the chooser.
            i.setType("text/plain");
            String shareBody = "App for Modicare Leaders and DP Owners. Share this App with your Downline and let them work More easily and Smartly.\n\n" +
                    "- Modicare Products MRP Rate, DP Rate, BV, PV and Product Code with Images Display\n\n" +
                    "- DP Center List with City Wise and Opening Time and Closing Time\n\n" +
                    "Click to download 'Modicare Info App'\n\n" + link;
            String shareSub = "APP NAME/TITLE";
            i.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser is shown every time rather than a default app, titled with the given
            // label.
            startActivity(Intent.createChooser(i, "Share Using"));

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // An id that matches none of the branches below launches nothing, but the drawer is still
        // closed.
        final int id = item.getItemId();

        if (id == R.id.nav_home) {
            Intent intent = new Intent(ProductInfo.this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_telugu) {
            Intent intent = new Intent(ProductInfo.this, TeluguInfo.class);
            startActivity(intent);
        } else if (id == R.id.nav_kannada) {
            Intent intent = new Intent(ProductInfo.this, KannadaInfo.class);
            startActivity(intent);

        } else if (id == R.id.nav_tamil) {
            Intent intent = new Intent(ProductInfo.this, TamilInfo.class);
            startActivity(intent);
        } else if (id == R.id.nav_english) {
            Intent intent = new Intent(ProductInfo.this, EnglishInfo.class);
            startActivity(intent);

        } else if (id == R.id.nav_month_offer) {
            Intent intent = new Intent(ProductInfo.this, ThisMonthOffer.class);
            startActivity(intent);

        } else if (id == R.id.nav_find_dp) {
            Intent intent = new Intent(ProductInfo.this, FindDpCenter.class);
            startActivity(intent);

        } else if (id == R.id.nav_dp_register) {
            Intent intent = new Intent(ProductInfo.this, DpRegister.class);
            startActivity(intent);

        } else if (id == R.id.nav_dp_login) {
            Intent intent = new Intent(ProductInfo.this, DpLogin.class);
            startActivity(intent);

        } else if (id == R.id.nav_Demo) {
            Intent intent = new Intent(ProductInfo.this, DemoVideos.class);
            startActivity(intent);

        } else if (id == R.id.nav_product_details) {
            Intent intent = new Intent(ProductInfo.this, ProductDetails.class);
            startActivity(intent);
        }

        // The drawer is closed after any selection, so returning to this screen shows it closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public void onPause() {
        // Both banners' lifecycles are forwarded. They are paused before super.onPause().
        if (smallBanner != null) {
            smallBanner.pause();
        }
        if (bigbanner != null) {
            bigbanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banners resume after super.onResume(), the reverse of the pause order.
        if (smallBanner != null) {
            smallBanner.resume();
        }
        if (bigbanner != null) {
            bigbanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banners are destroyed before super.onDestroy() runs.
        if (smallBanner != null) {
            smallBanner.destroy();
        }
        if (bigbanner != null) {
            bigbanner.destroy();
        }
        super.onDestroy();
    }

}
