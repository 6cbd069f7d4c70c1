/*
 * Arranges track labels left to right, wrapping onto a new row when the next label would reach the
 * right padding edge. setTrackList inflates one tinted TextView per Track and routes its clicks to
 * the listener. onMeasure and onLayout apply the same wrap test and spacing, so the size measured
 * matches the rows laid out. Spacing comes from styled attributes at construction and can be
 * changed later with the setters, which request a new layout.
 */
package com.solviria.eventsthatflow.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.domain.model.Track;

import java.util.List;

public class FlowLayout extends ViewGroup {

  /**
   * Pixel gaps between rows and between labels in a row; being floats, they are truncated when
   * added into the integer positions.
   */
  private float mVerticalSpace;
  private float mHorizontalSpace;
  private LayoutInflater mLayoutInflater;
  private OnTrackClickListener mOnTrackClickListener;
  /**
   * Used only for tracks whose color string is empty, and only when a label is built.
   */
  private int mDefaultColor = Color.BLACK;

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Attributes come from the FlowLayout styleable with defStyleAttr as fallback; both spacings
    // default to 0 if unset.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout,
        defStyleAttr, 0);
    mHorizontalSpace = ta.getDimension(0, 0);
    mVerticalSpace = ta.getDimension(3, 0);
    // Recycling must come after both reads, as the TypedArray cannot be read once recycled.
    ta.recycle();
  }

  public void setOnTrackClickListener(OnTrackClickListener onTrackClickListener) {
    mOnTrackClickListener = onTrackClickListener;
  }

  public void setDefaultColor(int defaultColor) {
    mDefaultColor = defaultColor;
    // Existing children keep their tint; the new color applies to labels built by later
    // setTrackList calls.
    invalidate();
  }

  public void setTrackList(List<Track> trackList) {
    // Clearing first makes each call replace the labels rather than append to them.
    removeAllViews();
    for (final Track track : trackList) {
      addView(makeTrackTextView(track));
    }
  }

  private TextView makeTrackTextView(final Track track) {
    // Passing this with attachToRoot false gives the label layout params from this parent without
    // adding it; setTrackList adds it.
    TextView textView = (TextView) getLayoutInflater()
        .inflate(R.layout.track_text_view, this, false);
    textView.setText(track.getName());
    ColorStateList tintList = ColorStateList.valueOf(
        !TextUtils.isEmpty(track.getColor()) ? Color.parseColor(track.getColor()) : mDefaultColor);
    textView.setBackgroundTintList(tintList);
    textView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so one set after setTrackList still receives clicks,
        // and clicks are ignored while it is null.
        if (mOnTrackClickListener != null) {
          mOnTrackClickListener.onTrackClick(track);
        }
      }
    });

    return textView;
  }

  public void setVerticalSpace(float spacing) {
    mVerticalSpace = spacing;
    requestLayout();
  }

  public void setHorizontalSpace(float spacing) {
    mHorizontalSpace = spacing;
    requestLayout();
  }

  private LayoutInflater getLayoutInflater() {
    // Created on first use and reused for every later label.
    if (mLayoutInflater == null) {
      mLayoutInflater = LayoutInflater.from(getContext());
    }

    return mLayoutInflater;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int maxWidth = getMeasuredWidth() - getPaddingRight();
    int curLeft = getPaddingLeft();
    int mCurTop = getPaddingTop();
    int mCurLineHeight = 0;
    int childCount = getChildCount();

    for (int i = 0; i < childCount; i++) {
      View v = getChildAt(i);
      if (v.getVisibility() == View.GONE) {
        continue;
      }

      int mChildWidth = v.getMeasuredWidth();
      int mChildHeight = v.getMeasuredHeight();

      // The >= test also wraps a label whose right edge lands exactly on maxWidth.
      if (curLeft + mChildWidth >= maxWidth) {
        //换行
        curLeft = getPaddingLeft();
        // The next row starts below the tallest label of the previous row plus the vertical gap.
        mCurTop += mCurLineHeight + mVerticalSpace;
        //新的一行
        mCurLineHeight = 0;
      }

      v.layout(curLeft, mCurTop, curLeft + mChildWidth, mCurTop + mChildHeight);

      if (mCurLineHeight < mChildHeight) {
        mCurLineHeight = mChildHeight;
      }

      // Example: left padding 10, width 300, right padding 10, labels 100 wide, gap 20: labels sit
      // at 10 and 130, then 250 + 100 >= 290 wraps the third.
      curLeft += mChildWidth + mHorizontalSpace;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    // With an unspecified width nothing bounds a row, so every child stays on one row.
    final int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : sizeWidth - getPaddingRight();

    //获取子view的个数
    int count = getChildCount();

    //期望赋值给自己的高度值
    int maxHeight = 0;

    //期望赋值给自己的宽度值
    int wishWidth = 0;
    // Left edge of the next child on the current row, as in onLayout.
    int curLineWidth = getPaddingLeft();
    // Tallest child on the current row, reset at each wrap.
    int curLineHeight = 0;
    int curTop = getPaddingTop();

    int maxState = 0;
    int countRow = 0;

    for (int i = 0; i < count; i++) {
      View childView = getChildAt(i);
      if (childView.getVisibility() == View.GONE) {//当前子View是否显示？
        continue;
      }

      //测量子view
      measureChild(childView, widthMeasureSpec, heightMeasureSpec);

      int childWidth = childView.getMeasuredWidth();
      int childHeight = childView.getMeasuredHeight();

      // Same wrap test as onLayout, so the measured rows match the rows laid out.
      if (curLineWidth + childWidth >= maxWidth) {
        curLineWidth = getPaddingLeft();
        curTop += curLineHeight + mVerticalSpace;
        curLineHeight = 0;
        countRow++;
      }

      //叠加
      // The widest row's right edge plus one keeps that row strictly inside onLayout's >= test.
      wishWidth = Math.max(wishWidth, curLineWidth + childWidth + getPaddingRight() + 1);

      curLineHeight = Math.max(curLineHeight, childHeight);

      //累计的宽度开销
      curLineWidth += childWidth + mHorizontalSpace;

      // Merging child states lets a child's too-small flag reach this view's resolved size.
      maxState = combineMeasuredStates(maxState, childView.getMeasuredState());
    }

    // With no visible children curLineHeight stays 0, so the height is just the top and bottom
    // padding.
    maxHeight = curTop + curLineHeight + getPaddingBottom();
    int heightSize = Math.max(maxHeight, getSuggestedMinimumHeight());
    int widthSize = Math.max(wishWidth, getSuggestedMinimumWidth());
    // The height state is shifted into the height bits as resolveSizeAndState expects for the
    // vertical dimension.
    setMeasuredDimension(resolveSizeAndState(widthSize, widthMeasureSpec, maxState),
        resolveSizeAndState(heightSize, heightMeasureSpec, maxState << View.MEASURED_HEIGHT_STATE_SHIFT));
  }

  /**
   * Receives the Track whose label was clicked.
   */
  public interface OnTrackClickListener {

    void onTrackClick(Track track);
  }
}
