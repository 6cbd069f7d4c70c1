/*
 * Gives typed access to the question number, question and correct status TextViews of
 * list_item_assessment_summaty_item and to its questionContent LinearLayout. Static factories are
 * provided for the layout. Inflate overloads call ViewDataBinding.inflateInternal and bind
 * overloads call ViewDataBinding.bind, both with this layout id. The forms without a component
 * argument supply DataBindingUtil's default component. A subclass maps the views and passes them
 * to the protected constructor sorted by field name, and the fields keep those references for the
 * binding's lifetime.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of list_item_assessment_summaty_item that carry an id.
 */
public abstract class ListItemAssessmentSummatyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView correctStatus;

    @NonNull
    public final TextView question;

    /**
     * Here questionContent is a LinearLayout container, while in
     * ListItemAssessmentSummatyFreeTextQuestionBinding it is a TextView, so code handling both
     * bindings cannot treat the field alike.
     */
    @NonNull
    public final LinearLayout questionContent;

    @NonNull
    public final TextView questionNumber;

    protected ListItemAssessmentSummatyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctStatus, TextView question, LinearLayout questionContent, TextView questionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctStatus = correctStatus;
        this.question = question;
        this.questionContent = questionContent;
        this.questionNumber = questionNumber;
    }

    @NonNull
    public static ListItemAssessmentSummatyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached; add getRoot() to a container before display.
        return ViewDataBinding.<ListItemAssessmentSummatyItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_item, null, false, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemAssessmentSummatyItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes that the binding found for this layout id is of this class.
        return (ListItemAssessmentSummatyItemBinding)bind(component, view, R.layout.list_item_assessment_summaty_item);
    }
}
