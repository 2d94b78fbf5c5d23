/* Stand-ins for DivKit's gallery model and alignment types (DivKit is not served). */
package app.layout

import gallery.Expr

interface GalleryDiv {
    val itemAlignment: Expr<ItemAlignment>

    enum class ItemAlignment { START, CENTER, END }
}

/** The alignments a gallery item may ask for. */
interface ItemContent {
    fun horizontalAlignment(): Expr<HorizontalAlignment>?

    fun verticalAlignment(): Expr<VerticalAlignment>?
}

enum class HorizontalAlignment { LEFT, CENTER, RIGHT }

enum class VerticalAlignment { TOP, CENTER, BOTTOM, BASELINE }
