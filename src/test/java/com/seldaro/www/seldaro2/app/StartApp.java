/*
 * Prints a text view of the running app. It opens the manifest's launch activity, waits for the
 * splash thread, then opens whatever screen the splash started. That screen's ImageButtons and
 * drawer items are printed by content description and title. Nothing is asserted, so it fails only
 * if a step throws.
 */
package com.seldaro.www.seldaro2.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.seldaro.www.seldaro2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as the README says: the manifest's launcher activity,
 * then the screen it opens after its wait, printed with the words on its buttons and drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = open(launch);
    System.out.println("Started " + splash.getClass().getSimpleName());
    ((SplashScreen) splash).splashTread.join();

    // The intent the splash started, passed on so the new screen's getIntent returns it.
    Activity screen = open(shadowOf(splash).getNextStartedActivity());
    System.out.println("Open screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
    System.out.print("Buttons:");
    printButtons(screen.getWindow().getDecorView());
    System.out.print("\nDrawer:");
    NavigationView nav = screen.findViewById(R.id.nav_view);
    for (int i = 0; i < nav.getMenu().size(); i++) {
      System.out.print(" [" + nav.getMenu().getItem(i).getTitle() + "]");
    }
    System.out.println();
  }

  private static Activity open(Intent intent) throws ClassNotFoundException {
    // asSubclass throws ClassCastException if the named component is not an Activity.
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void printButtons(View view) {
    if (view instanceof ImageButton) {
      // A button with no content description prints as [null].
      System.out.print(" [" + view.getContentDescription() + "]");
    } else if (view instanceof ViewGroup) {
      // Depth first in child order, so buttons print in layout order.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printButtons(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
