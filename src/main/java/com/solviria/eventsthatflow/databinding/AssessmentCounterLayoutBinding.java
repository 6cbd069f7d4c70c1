/*
 * Declares the typed view holder for the assessment counter layout: a title text, a counter text
 * and their ConstraintLayout container, plus static factories that inflate or bind that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * assessment_counter_layout resource. Both bind overloads end in ViewDataBinding.bind, which
 * returns the concrete binding whose constructor fills these fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class AssessmentCounterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView counter;
    @NonNull
    public final ConstraintLayout counterRoot;
    @NonNull
    public final TextView counterTitle;

    /**
     * Subclasses pass in views they have already located in the inflated hierarchy. The local
     * field count tells the base class how many observable fields to track.
     */
    protected AssessmentCounterLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView counter, ConstraintLayout counterRoot,
        TextView counterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counter = counter;
        this.counterRoot = counterRoot;
        this.counterTitle = counterTitle;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added
     * to root; with false, root only supplies layout params.
     */
    @NonNull
    public static AssessmentCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessmentCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.assessment_counter_layout,
            root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and gets no layout params
     * from a container.
     */
    @NonNull
    public static AssessmentCounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessmentCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.assessment_counter_layout, null, false, component);
    }

    public static AssessmentCounterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssessmentCounterLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an assessment_counter_layout hierarchy, and the cast relies
        // on bind returning this layout's binding type.
        return (AssessmentCounterLayoutBinding)bind(component, view, R.layout.assessment_counter_layout);
    }
}
