/*
 * Binds a list of countries into rows that each show a name and a check box, and reports a tapped
 * row's country to a single listener. The owner supplies data through setList, which replaces the
 * list and redraws every row, and registers the listener with setOnCountryChoiceListener. Clicks
 * read the current list by adapter position, so the list must be set before rows are shown. Row 0
 * slides in from the right the first time it is bound.
 */
package com.solviria.eventsthatflow.ui.component.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.domain.model.Country;

import java.util.List;

class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    private static final int ANIMATED_ITEMS_COUNT = 2;
    private List<Country> mList;
    private OnCountryChoiceListener mOnCountryChoiceListener;
    /**
     * Position whose check box is shown checked; -1 matches no row, so every box stays unchecked
     * while it keeps that value.
     */
    private int mPosition = -1;
    /**
     * Highest position already animated, so a row slides in only once and rebinding it on scroll
     * does not replay the animation.
     */
    private int mLastAnimatedPosition = -1;

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(CountryViewHolder.LAYOUT_RES, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        runEnterAnimation(holder.itemView, position);
        holder.bind(mList.get(position));
    }


    private void runEnterAnimation(View view, int position) {
        // Only position 0 gets past this check, so at most one row ever animates.
        if (position >= 1) {
            return;
        }

        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            // Starts the row one full width to the right and eases it back to 0 over 3000 ms; the
            // overshoot lets it pass its resting place before settling.
            view.setTranslationX(view.getWidth());
            view.animate()
                    .translationX(0)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(3000)
                    .start();
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setList(List<Country> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnCountryChoiceListener(OnCountryChoiceListener onCountryChoiceListener) {
        mOnCountryChoiceListener = onCountryChoiceListener;
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {

        static final int LAYOUT_RES = R.layout.list_item_country;

        TextView name;
        CheckBox check;

        CountryViewHolder(View itemView) {
            super(itemView);
            assignViews(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCountryChoiceListener != null)
                        mOnCountryChoiceListener.onCountryChoice(mList.get(getAdapterPosition()));
                }
            });
        }

        private void assignViews(View view) {
            name = (TextView) view.findViewById(R.id.name);
            check = (CheckBox) view.findViewById(R.id.check);
        }

        void bind(Country country) {
            name.setText(country.getName());
            check.setChecked(getAdapterPosition() == mPosition);
        }
    }

    public interface OnCountryChoiceListener {
        void onCountryChoice(Country country);
    }
}
