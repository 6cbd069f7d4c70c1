/*
 * Exposes the seven id-bearing views of list_item_assessment_summaty_scale_item as public final
 * fields, with the two answer lists typed as FlexboxLayout. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and static bind overloads reach the base
 * bind with the same id. The two-argument and one-argument forms pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. A subclass supplies the
 * views once through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of list_item_assessment_summaty_scale_item that carry an id.
 */
public abstract class ListItemAssessmentSummatyScaleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView correctAnswerLabel;

    /**
     * A FlexboxLayout from the flexbox library rather than a LinearLayout. Code that adds answer
     * views must create children suited to it.
     */
    @NonNull
    public final FlexboxLayout correctAnswerList;

    @NonNull
    public final TextView correctStatus;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView yourAnswerLabel;

    /**
     * Same type as correctAnswerList. A subclass must cast slot views to FlexboxLayout to fill
     * both.
     */
    @NonNull
    public final FlexboxLayout yourAnswerList;

    /**
     * Parameters follow alphabetical field order, not the order of views in the layout.
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * tracks.
     */
    protected ListItemAssessmentSummatyScaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctAnswerLabel, FlexboxLayout correctAnswerList, TextView correctStatus, TextView question, TextView questionNumber, TextView yourAnswerLabel, FlexboxLayout yourAnswerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctAnswerLabel = correctAnswerLabel;
        this.correctAnswerList = correctAnswerList;
        this.correctStatus = correctStatus;
        this.question = question;
        this.questionNumber = questionNumber;
        this.yourAnswerLabel = yourAnswerLabel;
        this.yourAnswerList = yourAnswerList;
    }

    /**
     * With attachToRoot true, the inflated root is added to root. With false, root only supplies
     * layout params.
     */
    @NonNull
    public static ListItemAssessmentSummatyScaleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal directly with the given component. null is allowed and means no
     * binding component.
     */
    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyScaleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyScaleItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_scale_item, root, attachToRoot, component);
    }

    /**
     * Passes a null parent, so the inflated view is unattached and has no parent-derived layout
     * params.
     */
    @NonNull
    public static ListItemAssessmentSummatyScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyScaleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyScaleItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_scale_item, null, false, component);
    }

    /**
     * view must be the root of a list_item_assessment_summaty_scale_item tree. The default
     * component is used.
     */
    @NonNull
    public static ListItemAssessmentSummatyScaleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a ViewDataBinding for this layout id, and the cast narrows it. A
     * mismatched binding type throws ClassCastException.
     */
    @Deprecated
    public static ListItemAssessmentSummatyScaleItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemAssessmentSummatyScaleItemBinding)bind(component, view, R.layout.list_item_assessment_summaty_scale_item);
    }
}
