/*
 * Gives typed access to four TextViews of list_item_assessment_summaty_free_text_question
 * (question number, question, question content and correct status) plus static entry points for
 * building a binding of that layout. All inflate forms reach ViewDataBinding.inflateInternal with
 * this layout id, and all bind forms reach ViewDataBinding.bind. The short forms supply
 * DataBindingUtil's default component. The protected constructor receives the mapped views in
 * alphabetical order of field name, not in the slot order of the id table, and stores each once.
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
 * Holds the views of list_item_assessment_summaty_free_text_question that carry an id.
 */
public abstract class ListItemAssessmentSummatyFreeTextQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView correctStatus;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionContent;

    @NonNull
    public final TextView questionNumber;

    /**
     * ListItemAssessmentSummatyFreeTextQuestionBindingImpl passes slots 4, 2, 3 and 1 here, so
     * each view lands in the field matching its name rather than its slot position.
     */
    protected ListItemAssessmentSummatyFreeTextQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctStatus, TextView question, TextView questionContent, TextView questionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctStatus = correctStatus;
        this.question = question;
        this.questionContent = questionContent;
        this.questionNumber = questionNumber;
    }

    @NonNull
    public static ListItemAssessmentSummatyFreeTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies the layout parameters of the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyFreeTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyFreeTextQuestionBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_free_text_question, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyFreeTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyFreeTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the layout parameters of the inflated root are not resolved
        // against any container.
        return ViewDataBinding.<ListItemAssessmentSummatyFreeTextQuestionBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_free_text_question, null, false, component);
    }

    @NonNull
    public static ListItemAssessmentSummatyFreeTextQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemAssessmentSummatyFreeTextQuestionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemAssessmentSummatyFreeTextQuestionBinding)bind(component, view, R.layout.list_item_assessment_summaty_free_text_question);
    }
}
