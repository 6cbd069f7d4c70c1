/*
 * Adds spacing between grid cells, given a column count and a spacing in pixels, with separate
 * rules for vertical and horizontal grids. The vertical path splits each gap across neighbouring
 * cells so that columns stay equal width, relying on a flag carried between calls in adapter
 * order. The horizontal path gives items half the spacing on sides chosen from their 1-based
 * position. Any orientation value other than VERTICAL takes the horizontal path.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationAlbumColumns(
        private val sizeGridSpacingPx: Int,
        private val gridSize: Int,
        private val orientation: Int = GridLayoutManager.VERTICAL) : RecyclerView.ItemDecoration() {

    /**
     * The vertical path sets this for a first-column item and clears it for every other item. The
     * horizontal path never touches it.
     */
    private var needLeftSpacing = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == GridLayoutManager.VERTICAL) {
            getVerticalItemOffsets(parent, view, outRect)
        } else {
            getHorizontalItemOffsets(view, outRect)
        }
    }

    private fun getHorizontalItemOffsets(view: View, outRect: Rect) {
        var side = sizeGridSpacingPx;
        side /=2;
        // Example: gridSize 3 and spacing 8 give side 4. Adapter position 2 gives pos 3, so top is
        // 4 and bottom is 0, and since 3 <= 3, left is 0 and right is 4.
        val pos = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition+1

        if (pos%gridSize==0){
            outRect.top = side
            outRect.left = side
            outRect.right = side
            outRect.bottom = 0
        }else{
            outRect.top = 0
            outRect.left = side
            outRect.right = side
            outRect.bottom = side
        }

        // The first gridSize items get no left offset. All later items lose their right offset.
        if (pos <= gridSize) {
            outRect.left = 0
        }else{
            outRect.right = 0
        }
    }

    private fun getVerticalItemOffsets(parent: RecyclerView, view: View, outRect: Rect) {
        val totalSpace = parent.width - sizeGridSpacingPx * (gridSize - 1)
        val eachWidth = totalSpace / gridSize
        // Example: width 1000, gridSize 4, spacing 10 give totalSpace 970, eachWidth 242 and
        // trueDis = 250 − 242 = 8, which the edge columns put on their inner side.
        val trueDis = (parent.width / gridSize) - eachWidth
        val pos = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        if (pos < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = sizeGridSpacingPx
        }
        if (pos % gridSize == 0) {
            outRect.left = 0
            outRect.right = trueDis
            needLeftSpacing = true
        } else if ((pos + 1) % gridSize == 0) {
            needLeftSpacing = false
            outRect.right = 0
            outRect.left = trueDis
        } else if (needLeftSpacing) {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx - trueDis
            if ((pos + 2) % gridSize == 0) {
                outRect.right = sizeGridSpacingPx - trueDis
            } else {
                outRect.right = sizeGridSpacingPx / 2
            }
        } else if ((pos + 2) % gridSize == 0) {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx / 2
            outRect.right = sizeGridSpacingPx - trueDis
        } else {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx / 2
            outRect.right = sizeGridSpacingPx / 2
        }
        outRect.bottom = 0
    }


}
