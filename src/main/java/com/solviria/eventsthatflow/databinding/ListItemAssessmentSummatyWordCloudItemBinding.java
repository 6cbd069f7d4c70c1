/*
 * Exposes the four id-bearing views of list_item_assessment_summaty_word_cloud_item as public
 * final fields: three TextViews and a FlexboxLayout for the question content. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * end in the base bind. The non-deprecated forms fill in DataBindingUtil.getDefaultComponent(). A
 * subclass passes the views to the protected constructor exactly once.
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
 * Holds the views of list_item_assessment_summaty_word_cloud_item that carry an id.
 */
public abstract class ListItemAssessmentSummatyWordCloudItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView correctStatus;

    @NonNull
    public final TextView question;

    /**
     * The only container here is a FlexboxLayout, where the other summary items use answer lists.
     * Children added to it are laid out by the flexbox library.
     */
    @NonNull
    public final FlexboxLayout questionContent;

    @NonNull
    public final TextView questionNumber;

    /**
     * Views come in alphabetical order of field name. A subclass passing them in layout order
     * would put correct_status into question's place.
     */
    protected ListItemAssessmentSummatyWordCloudItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctStatus, TextView question, FlexboxLayout questionContent, TextView questionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctStatus = correctStatus;
        this.question = question;
        this.questionContent = questionContent;
        this.questionNumber = questionNumber;
    }

    /**
     * Delegates with the default component. root supplies layout params and is the parent when
     * attachToRoot is true.
     */
    @NonNull
    public static ListItemAssessmentSummatyWordCloudItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts any Object as the component, including null, and passes it unchanged to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyWordCloudItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyWordCloudItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_word_cloud_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated detached and without layout params from a
     * parent.
     */
    @NonNull
    public static ListItemAssessmentSummatyWordCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyWordCloudItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyWordCloudItemBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_word_cloud_item, null, false, component);
    }

    /**
     * view must be the root of a list_item_assessment_summaty_word_cloud_item tree.
     */
    @NonNull
    public static ListItemAssessmentSummatyWordCloudItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Narrows the base binding with a cast. A binding of another class for this view throws
     * ClassCastException.
     */
    @Deprecated
    public static ListItemAssessmentSummatyWordCloudItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemAssessmentSummatyWordCloudItemBinding)bind(component, view, R.layout.list_item_assessment_summaty_word_cloud_item);
    }
}
