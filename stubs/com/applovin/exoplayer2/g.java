/* Stand-in for AppLovin's repackaged ExoPlayer (its SDK cannot be used here: its class
 * com.applovin.exoplayer2.f would hide the package com.applovin.exoplayer2.f the app names). */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** A value that can be rebuilt from a Bundle. */
public interface g {
    /** Rebuilds a value from its Bundle. */
    interface a<T extends g> {
        T fromBundle(Bundle bundle);
    }
}
