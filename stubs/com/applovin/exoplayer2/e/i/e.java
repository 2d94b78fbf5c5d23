/* Stand-in for AppLovin's repackaged ExoPlayer (its SDK cannot be used here: its class
 * com.applovin.exoplayer2.f would hide the package com.applovin.exoplayer2.f the app names). */
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h;
import com.applovin.exoplayer2.e.l;

/** One kind of extractor; its factory makes one new extractor each call. */
public final class e implements h {
    public static final l a = () -> new h[] {new e()};
}
