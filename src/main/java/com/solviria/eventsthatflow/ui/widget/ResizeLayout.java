/*
 * A FrameLayout that ignores its own height spec and measures at the height of its third ancestor.
 */
package com.solviria.eventsthatflow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResizeLayout extends FrameLayout {

  public ResizeLayout(@NonNull Context context) {
    this(context, null);
  }

  public ResizeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ResizeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    // Walks three levels up the view tree from this layout.
    ViewGroup parent = (ViewGroup) getParent().getParent().getParent();
    // Falls back to the size in the incoming spec when that ancestor is null.
    int parentHeightSize = parent != null ? parent.getHeight() : heightSize;

    // EXACTLY makes the frame take this height however large its children are.
    super.onMeasure(widthMeasureSpec,
        View.MeasureSpec.makeMeasureSpec(parentHeightSize, View.MeasureSpec.EXACTLY));
  }
}
