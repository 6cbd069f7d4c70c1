/*
 * Exposes the correct-answer statistic and correct label TextViews of
 * list_item_assessment_summaty_header. Static factories either inflate that layout or bind an
 * already inflated view of it. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind, both with this layout id. The forms without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass maps the views and
 * calls the protected constructor, which stores them in fields that never change afterwards.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of list_item_assessment_summaty_header that carry an id.
 */
public abstract class ListItemAssessmentSummatyHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView correctAnswerStatistic;

    @NonNull
    public final TextView correctLabel;

    /**
     * Views arrive sorted by field name, so correctAnswerStatistic comes first even though its id
     * sits in slot 2 of the id table in ListItemAssessmentSummatyHeaderBindingImpl.
     */
    protected ListItemAssessmentSummatyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctAnswerStatistic, TextView correctLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctAnswerStatistic = correctAnswerStatistic;
        this.correctLabel = correctLabel;
    }

    @NonNull
    public static ListItemAssessmentSummatyHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyHeaderBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the root to a container.
        return ViewDataBinding.<ListItemAssessmentSummatyHeaderBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_header, null, false, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemAssessmentSummatyHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemAssessmentSummatyHeaderBinding)bind(component, view, R.layout.list_item_assessment_summaty_header);
    }
}
