// Stand-in for the ads service's MobileAds, which no registry here serves: it connects to nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start: the stand-in's ads need no service. */
    public static void initialize(Context context, String appId) {
    }
}
