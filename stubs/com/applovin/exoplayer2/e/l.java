/* Stand-in for AppLovin's repackaged ExoPlayer (its SDK cannot be used here: its class
 * com.applovin.exoplayer2.f would hide the package com.applovin.exoplayer2.f the app names). */
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.List;
import java.util.Map;

/** Makes the extractors for a stream. */
public interface l {
    h[] createExtractors();

    default h[] a(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
