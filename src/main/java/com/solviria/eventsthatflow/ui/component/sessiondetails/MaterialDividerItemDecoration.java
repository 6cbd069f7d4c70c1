/*
 * Draws a divider drawable below each RecyclerView row except the last, inset from the left by a
 * density-scaled padding. getItemOffsets reserves space under each row whose adapter position is
 * not the last, equal to the drawable's intrinsic height. onDraw then paints the divider into the
 * bottom of that space, adding each child's vertical translation so dividers move with animating
 * rows.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {

  private final static int LEFT_PADDING = 15;

  private Drawable mDivider;
  private int mLeftPadding;

  private final Rect mBounds = new Rect();

  public MaterialDividerItemDecoration(Context context) {
    mDivider = ContextCompat.getDrawable(context, R.drawable.event_material_list_divider);
    // 15 dp converted to pixels: at density 2.0 this gives 30 px, and the int cast truncates any
    // fraction.
    mLeftPadding = (int) (LEFT_PADDING * context.getResources().getDisplayMetrics().density);
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (parent.getLayoutManager() == null) {
      return;
    }
    // The matching restore at the end keeps the clip set below from affecting later drawing on
    // this canvas.
    c.save();

    final int left;
    final int right;

    // When the list clips to its padding, dividers are kept inside the padded area and clipped to
    // it; otherwise they run from the left inset to the full width.
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft() + mLeftPadding;
      right = parent.getWidth() - parent.getPaddingRight();
      c.clipRect(left, parent.getPaddingTop(), right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = mLeftPadding;
      right = parent.getWidth();
    }

    final int childCount = parent.getChildCount();
    if (childCount > 1) {
      // The last attached child gets no divider, and with zero or one child nothing is drawn.
      for (int i = 0; i < childCount - 1; i++) {
        final View child = parent.getChildAt(i);
        parent.getDecoratedBoundsWithMargins(child, mBounds);
        final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
        // The divider fills the bottom intrinsic-height pixels of the decorated bounds, which is
        // exactly the space getItemOffsets added.
        final int top = bottom - mDivider.getIntrinsicHeight();
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
      }
    }
    c.restore();
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // This counts adapter items, not attached children, so the last-item test does not depend on
    // how many rows are laid out.
    final int dataSize = state.getItemCount();
    // NO_POSITION is -1, which is below dataSize - 1, so such a view still gets the offset when
    // there are at least two items.
    final int parentPosition = parent.getChildAdapterPosition(view);

    // We don't want to do anything if the list is empty or this is the last item
    if (dataSize > 1 && parentPosition < dataSize - 1) {
      outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
  }

}
