/*
 * Exposes the question image and question text views of question_title_layout to code that fills
 * them in directly. The static inflate methods create the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a tree that is already inflated. In
 * both cases an implementing subclass finds the views and calls the protected constructor. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of question_title_layout that carry an id: the question's image and text.
 */
public abstract class QuestionTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView questImage;

    @NonNull
    public final TextView question;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the implementing class
     * passes 0 because the layout has no variables.
     */
    protected QuestionTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView questImage, TextView question) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questImage = questImage;
        this.question = question;
    }

    @NonNull
    public static QuestionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view tree is added to root; otherwise root, if non-null,
        // only supplies layout parameters.
        return ViewDataBinding.<QuestionTitleLayoutBinding>inflateInternal(inflater, R.layout.question_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static QuestionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<QuestionTitleLayoutBinding>inflateInternal(inflater, R.layout.question_title_layout, null, false, component);
    }

    @NonNull
    public static QuestionTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionTitleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this type, so view must be the root of a question_title_layout
        // tree.
        return (QuestionTitleLayoutBinding)bind(component, view, R.layout.question_title_layout);
    }
}
