/*
 * Checks the launcher splash. It must be the manifest's launch target, wait on its own thread,
 * then open MainActivity and finish, or open nothing if left early. Both tests join splashTread,
 * so its run must end either way.
 */
package com.seldaro.www.seldaro2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

  @Test
  public void launcherSplashOpensHomeAfterItsWaitAndCloses() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Resolved from the manifest's launcher entry, so changing the launcher activity breaks this
    // assertion.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
    long start = System.currentTimeMillis();
    splash.splashTread.join();

    // Timed from after setup, so the thread's wait must be at least 2500 ms.
    assertTrue(System.currentTimeMillis() - start >= 2500);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void leavingTheSplashBeforeItsWaitOpensNothing() throws Exception {
    ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
    SplashScreen splash = controller.get();
    splash.onBackPressed();
    controller.pause().stop().destroy();
    splash.splashTread.join();

    // Back and destroy before the wait ends must keep the thread from starting home.
    assertNull(shadowOf(splash).getNextStartedActivity());
  }
}
