/*
 * Draws a divider drawable under each row of a RecyclerView, indented on the left, and reserves
 * room for it below every row but the last. getItemOffsets adds the divider's intrinsic height as
 * bottom space. onDraw paints the divider inside that space for each visible child except the
 * last, following the child's vertical translation while it animates.
 */
package com.solviria.eventsthatflow.ui.component.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public class MaterialsDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LEFT_PADDING = 15;

    private final Rect mBounds = new Rect();
    private Drawable mDivider;

    private int mLeftPadding;

    public MaterialsDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.materials_list_divider);
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts 15 dp to pixels; at density 2.0 the indent is 30 px.
        mLeftPadding = (int) (LEFT_PADDING * scale);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }

        canvas.save();
        final int left;
        final int right;

        // With clipToPadding on, drawing is clipped to the padded area so dividers never paint
        // over the list's padding.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + mLeftPadding;
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = mLeftPadding;
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        if (childCount <= 1) {
            canvas.restore();
            return;
        }

        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, mBounds);

            // The bottom edge comes from the decorated bounds plus the live translation; with a 4
            // px divider and a bottom of 200, the divider fills 196 to 200.
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // Counts every item in the list, so each row but the last gets bottom space.
        if (itemCount > 1 && parent.getChildAdapterPosition(view) < (itemCount - 1)) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }
}
