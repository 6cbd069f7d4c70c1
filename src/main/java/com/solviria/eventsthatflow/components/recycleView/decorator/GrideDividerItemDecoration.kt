/*
 * Computes per-item offsets for a GridLayoutManager grid so that columns and rows are separated by
 * a fixed gap while every column keeps the same width. The gap is one density-independent pixel
 * converted to whole pixels. The column count is read once from the layout manager and kept.
 * Middle columns choose their branch from a flag left by the previous call, so the result relies
 * on items being offset in adapter order.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GrideDividerItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val DIVIDER_WIDTH = 1
    }

    /**
     * Truncation to Int means a density below 1 gives a gap of 0 px.
     */
    private val dividerWidth: Int = (DIVIDER_WIDTH * context.resources.displayMetrics.density).toInt()
    private val sizeGridSpacingPx: Int = dividerWidth
    private var gridSize: Int = 0
    private var needLeftSpacing: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.layoutManager !is GridLayoutManager) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // The span count is cached on the first call, so a later change to spanCount is not picked
        // up.
        if (gridSize == 0) {
            gridSize =
                (parent.layoutManager as GridLayoutManager).spanCount
        }
        val totalSpace =
            parent.width - sizeGridSpacingPx * (gridSize - 1)
        val eachWidth = totalSpace / gridSize
        // Example: width 1080, 3 spans, gap 3 gives totalSpace 1074, eachWidth 358 and trueDis =
        // 360 − 358 = 2, so each cell gives up 2 px of width.
        val trueDis = parent.width / gridSize - eachWidth
        val pos =
            (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (pos < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = sizeGridSpacingPx
        }
        // The first column puts its whole share on the right and the last column puts it on the
        // left. The column after the first takes gap − trueDis on its left so that neighbours add
        // up to the gap; with the numbers above, 2 + 1 = 3.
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
