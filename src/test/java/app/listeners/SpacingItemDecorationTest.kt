/*
 * Lays out a single 50 x 50 item in a 200 x 200 vertical list that uses SpacingItemDecoration,
 * then reads back the insets the layout manager recorded for it.
 */
package app.listeners

import android.view.*
import android.view.View.MeasureSpec.*
import androidx.recyclerview.widget.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {
    @Test
    fun itemsGetTwelvePixelsButBottom() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val lm = LinearLayoutManager(list.context)
        list.layoutManager = lm
        list.addItemDecoration(SpacingItemDecoration())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) {}
            override fun onCreateViewHolder(p: ViewGroup, t: Int) =
                object : RecyclerView.ViewHolder(View(p.context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
        }
        // The list is measured and laid out by hand because the layout manager records decoration
        // insets only for children it has laid out.
        list.measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(200, EXACTLY))
        list.layout(0, 0, 200, 200)
        val item = list.getChildAt(0)
        // The order is left, top, right, bottom, giving 12 pixels on three sides and nothing at
        // the bottom.
        assertEquals(listOf(12, 12, 12, 0), listOf(lm.getLeftDecorationWidth(item), lm.getTopDecorationHeight(item),
            lm.getRightDecorationWidth(item), lm.getBottomDecorationHeight(item)))
    }
}
