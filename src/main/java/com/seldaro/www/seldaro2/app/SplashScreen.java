/*
 * Shows a splash layout for about three seconds on a background thread, then opens MainActivity
 * without a transition animation and finishes itself; onDestroy interrupts the thread so that
 * leaving early skips the launch.
 */
package com.seldaro.www.seldaro2.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldaro.www.seldaro2.R;

public class SplashScreen extends AppCompatActivity {

    /**
     * Started in onCreate and interrupted in onDestroy.
     */
    Thread splashTread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // wait about three seconds, then open the main screen
        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Thirty sleeps of 100 ms give roughly 3000 ms; an interrupt during any sleep
                    // jumps to the catch and skips the launch.
                    while(waited < 3000) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    SplashScreen.this.finish();
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs on both the normal and the interrupted path, so the splash screen
                    // closes either way.
                    SplashScreen.this.finish();
                }

            }
        };
        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the wait ends interrupts it, so MainActivity is not opened afterwards.
        splashTread.interrupt();
        super.onDestroy();
    }
}
