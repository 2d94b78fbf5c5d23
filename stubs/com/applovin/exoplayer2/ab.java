/* Stand-in for AppLovin's repackaged ExoPlayer (its SDK cannot be used here: its class
 * com.applovin.exoplayer2.f would hide the package com.applovin.exoplayer2.f the app names). */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** A value kept as the Bundle it was built from. */
public final class ab implements g {
    public static final g.a<ab> g = ab::new;

    public final Bundle bundle;

    private ab(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
