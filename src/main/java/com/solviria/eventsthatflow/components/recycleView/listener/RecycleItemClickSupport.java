/*
 * Attaches item click and long-click callbacks to the child views of a RecyclerView. One instance
 * is kept per RecyclerView in a view tag. addTo reuses that instance or creates one, and the
 * instance's attach-state listener puts the shared click handlers on each child as it attaches.
 * Those handlers look up the child's view holder and pass its adapter position to whichever
 * listener is set at that moment. removeFrom unregisters the attach listener and clears the tag.
 */
package com.solviria.eventsthatflow.components.recycleView.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

/**
 * Recycle view item click listener.
 */
public class RecycleItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * One handler is shared by all children, and the position is read from the view holder at
     * click time, not stored when the view is bound.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returns the listener's result, so the listener decides whether the long press is
            // consumed; with no listener set, the press is reported as not consumed.
            if (mOnItemLongClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                return mOnItemLongClickListener.onItemLongClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Handlers are set only here, on attach, so a listener first set while children are
            // already attached reaches them only after they are attached again.
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener);
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(mOnLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    /**
     * Private, so instances come only from addTo; the tag is what lets later addTo and removeFrom
     * calls find this instance.
     */
    private RecycleItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    /**
     * Returns the instance already tagged on this view, so listeners set through an earlier call
     * are kept and no second attach listener is added.
     */
    public static RecycleItemClickSupport addTo(RecyclerView view) {
        RecycleItemClickSupport support = (RecycleItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new RecycleItemClickSupport(view);
        }
        return support;
    }

    /**
     * Returns null when no instance was tagged on the view.
     */
    public static RecycleItemClickSupport removeFrom(RecyclerView view) {
        RecycleItemClickSupport support = (RecycleItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            support.detach(view);
        }
        return support;
    }

    /**
     * Returns this for chaining; setting null stops click reports because the shared handler
     * checks for null, but the handler stays set on the children.
     */
    public RecycleItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public RecycleItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        return this;
    }

    /**
     * Handlers already set on attached children are left in place; only children attached
     * afterwards stop getting them.
     */
    private void detach(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        view.setTag(R.id.item_click_support, null);
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View view);
    }
}
