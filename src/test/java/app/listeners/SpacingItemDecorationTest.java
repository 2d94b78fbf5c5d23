package app.listeners;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {
    @Test
    public void itemsGetTwelvePixelsButBottom() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager lm = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(lm);
        list.addItemDecoration(new SpacingItemDecoration());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                View v = new View(p.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(v) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            @Override public int getItemCount() { return 1; }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        View item = list.getChildAt(0);
        assertEquals(12, lm.getLeftDecorationWidth(item));
        assertEquals(12, lm.getTopDecorationHeight(item));
        assertEquals(12, lm.getRightDecorationWidth(item));
        assertEquals(0, lm.getBottomDecorationHeight(item));
    }
}
