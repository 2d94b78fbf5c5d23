/*
 * Adds a fixed gap around each RecyclerView item.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels, applied to the top, left and right. The bottom keeps the 0 from the default offsets,
     * so two stacked items end up 12 apart.
     */
    public final int spacing = 12;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The default implementation sets all four offsets to zero before the three sides are
        // overwritten.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
