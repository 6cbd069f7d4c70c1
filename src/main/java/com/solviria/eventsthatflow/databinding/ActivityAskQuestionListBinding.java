/*
 * Abstract base binding for the question list screen layout. It exposes the frame, list, root and
 * progress views, plus the binding of an included app bar layout, as fields, with static factories
 * that inflate or bind R.layout.activity_ask_question_list. The constructor registers the included
 * binding as contained by this one, so the app bar binding's rebind requests are routed through
 * this binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityAskQuestionListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Binding of the included app bar layout rather than a view; the app bar's views are reached
     * through its own fields.
     */
    @NonNull
    public final AppbarBinding includeAppBar;

    @NonNull
    public final RecyclerView listQuestions;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final AppProgressBar progress;

    protected ActivityAskQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, AppbarBinding includeAppBar, RecyclerView listQuestions,
        CoordinatorLayout mainContent, AppProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // Must come after the assignment above, since it registers the stored includeAppBar as
        // contained by this binding.
        setContainedBinding(this.includeAppBar);
        this.listQuestions = listQuestions;
        this.mainContent = mainContent;
        this.progress = progress;
    }

    @NonNull
    public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default component; the deprecated overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAskQuestionListBinding>inflateInternal(inflater, R.layout.activity_ask_question_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must place binding.getRoot() in a view tree or
        // pass it to setContentView.
        return ViewDataBinding.<ActivityAskQuestionListBinding>inflateInternal(inflater, R.layout.activity_ask_question_list, null, false, component);
    }

    public static ActivityAskQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAskQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.activity_ask_question_list extends
        // this class.
        return (ActivityAskQuestionListBinding)bind(component, view, R.layout.activity_ask_question_list);
    }
}
