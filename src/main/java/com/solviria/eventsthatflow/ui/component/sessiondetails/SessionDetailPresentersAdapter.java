/*
 * Lists session presenters in a RecyclerView, with each row showing the full name, the title and
 * an avatar that Glide loads from the icon path. A drawable of coloured initials serves as both
 * placeholder and error image. setList replaces the backing list by reference, without copying it,
 * and rebinds every row. A row click passes the clicked FacilitatorItem to an optional listener.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable;
import com.solviria.eventsthatflow.domain.model.FacilitatorItem;
import com.solviria.eventsthatflow.ui.common.GlideApp;
import com.solviria.eventsthatflow.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

class SessionDetailPresentersAdapter
        extends RecyclerView.Adapter<SessionDetailPresentersAdapter.PresenterViewHolder> {

    /**
     * Starts empty so that getItemCount returns zero before setList is first called.
     */
    private List<FacilitatorItem> mList = Collections.emptyList();
    private OnPresenterClickListener mOnPresenterClickListener;

    @NonNull
    @Override
    public PresenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(PresenterViewHolder.LAYOUT_RES, parent, false);

        return new PresenterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PresenterViewHolder holder, int position) {
        holder.bind(mList.get(position));

        // Both branches are needed because holders are recycled: a holder last bound at the end
        // would otherwise keep its separator hidden in a middle row.
        if (position == mList.size() - 1) {
            holder.facilitatorLineSeparator.setVisibility(View.GONE);
        } else {
            holder.facilitatorLineSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<FacilitatorItem> list) {
        mList = list;
        // Rebinding all rows also moves the hidden separator to the new last row when the list
        // length changes.
        notifyDataSetChanged();
    }

    public void setOnPresenterClickListener(OnPresenterClickListener listener) {
        mOnPresenterClickListener = listener;
    }

    class PresenterViewHolder extends RecyclerView.ViewHolder {
        static final int LAYOUT_RES = R.layout.list_item_event_detail_presenter;

        ImageView facilitatorIcon;
        TextView facilitatorName;
        TextView facilitatorPosition;
        View facilitatorLineSeparator;

        PresenterViewHolder(final View itemView) {
            super(itemView);

            assignViews(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (mOnPresenterClickListener != null && position != RecyclerView.NO_POSITION) {
                        // getAdapterPosition can be NO_POSITION while a change is pending, and
                        // the click is ignored then.
                        mOnPresenterClickListener.onPresenterClick(view,
                                mList.get(position));
                    }
                }
            });
        }

        private void assignViews(View view) {
            facilitatorIcon = view.findViewById(R.id.facilitator_icon);
            facilitatorName = view.findViewById(R.id.facilitator_name);
            facilitatorPosition = view.findViewById(R.id.facilitator_position);
            facilitatorLineSeparator = view.findViewById(R.id.item_separator);
        }

        void bind(FacilitatorItem item) {
            facilitatorName.setText(item.getFirstName() + " " + item.getLastName());
            facilitatorPosition.setText(item.getTitle());

            // A fallback avatar is built on each bind, because the initials differ per row; it
            // uses a 2 dp size and an 18 sp size converted to pixels plus the dark_sky_blue
            // colour.
            DefaultAvatarDrawable defaultAvatarDrawable = new DefaultAvatarDrawable(
                    (int) DensityUtils.dpToPx(itemView.getResources(), 2),
                    (int) DensityUtils.spToPx(itemView.getResources(), 18),
                    ContextCompat.getColor(itemView.getContext(), R.color.dark_sky_blue),
                    makeInitialsFacilitator(item.getFirstName(), item.getLastName()));

            // Because the same drawable is used for loading and for errors, a failed load leaves
            // the initials avatar showing.
            GlideApp.with(itemView.getContext())
                    .load(item.getIconPath())
                    .placeholder(defaultAvatarDrawable)
                    .error(defaultAvatarDrawable)
                    .into(facilitatorIcon);
        }

        /**
         * Takes the first character of each name that is not empty or null, then upper-cases the
         * result, so "jane" and "doe" give "JD". When both names are empty the result is an empty
         * string.
         */
        private String makeInitialsFacilitator(String firstname, String lastname) {
            StringBuilder stringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(firstname)) {
                stringBuilder.append(firstname.charAt(0));
            }
            if (!TextUtils.isEmpty(lastname)) {
                stringBuilder.append(lastname.charAt(0));
            }

            return stringBuilder.toString().toUpperCase();
        }

    }

    /**
     * Called with the clicked row's view and the FacilitatorItem at that row's adapter position.
     */
    public interface OnPresenterClickListener {
        void onPresenterClick(View view, FacilitatorItem presenterItem);
    }
}
