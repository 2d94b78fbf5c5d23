/*
 * Stand-in for androidx.viewbinding's ViewBindings.findChildViewById (the viewbinding artifact is
 * not served): finds a view with the id below one of the root's direct children.
 */
package bindings

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
