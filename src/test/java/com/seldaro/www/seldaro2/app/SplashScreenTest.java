package com.seldaro.www.seldaro2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

  @Test
  public void launcherSplashOpensHomeAfterItsWaitAndCloses() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
    long start = System.currentTimeMillis();
    splash.splashTread.join();

    assertTrue(System.currentTimeMillis() - start >= 2500);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
