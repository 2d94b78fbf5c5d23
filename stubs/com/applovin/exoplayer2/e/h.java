/* Stand-in for AppLovin's repackaged ExoPlayer (its SDK cannot be used here: its class
 * com.applovin.exoplayer2.f would hide the package com.applovin.exoplayer2.f the app names). */
package com.applovin.exoplayer2.e;

/** A media extractor. */
public interface h {
}
