/*
 * Exposes the seven id-bearing views of list_item_assessment_summaty_item_select as public final
 * fields and offers static factories that inflate or bind that layout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and the non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent() as the component. Both bind overloads end in the base
 * class's bind with the same id. A subclass fills the fields once through the protected
 * constructor and owns the rebind logic.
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
 * Holds the views of list_item_assessment_summaty_item_select that carry an id.
 */
public abstract class ListItemAssessmentSummatyItemSelectBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so each field refers to the same view for the whole
     * life of the binding.
     */
    @NonNull
    public final TextView correctAnswerLabel;

    @NonNull
    public final LinearLayout correctAnswerList;

    @NonNull
    public final TextView correctStatus;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView yourAnswerLabel;

    @NonNull
    public final LinearLayout yourAnswerList;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and is forwarded to
     * the base class. The views arrive in alphabetical order of field name, not in layout order,
     * so a subclass must pass them in that order.
     */
    protected ListItemAssessmentSummatyItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView correctAnswerLabel, LinearLayout correctAnswerList, TextView correctStatus, TextView question, TextView questionNumber, TextView yourAnswerLabel, LinearLayout yourAnswerList) {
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
     * root supplies the parent whose layout params the inflated view receives. With attachToRoot
     * true, the view is also added to root.
     */
    @NonNull
    public static ListItemAssessmentSummatyItemSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed as Object and passed unchanged to inflateInternal. A null component means
     * no binding component is used.
     */
    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyItemSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyItemSelectBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_item_select, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is left detached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ListItemAssessmentSummatyItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAssessmentSummatyItemSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemAssessmentSummatyItemSelectBinding>inflateInternal(inflater, R.layout.list_item_assessment_summaty_item_select, null, false, component);
    }

    /**
     * The view must be the root of a view tree inflated from
     * list_item_assessment_summaty_item_select.
     */
    @NonNull
    public static ListItemAssessmentSummatyItemSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding the base class returns for this layout id. A binding of any other type
     * would throw ClassCastException here.
     */
    @Deprecated
    public static ListItemAssessmentSummatyItemSelectBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ListItemAssessmentSummatyItemSelectBinding)bind(component, view, R.layout.list_item_assessment_summaty_item_select);
    }
}
