package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for activity_edit_conversation: the conversation's name and purpose fields with the name's length hint, and the progress.
 */
public abstract class ActivityEditConversationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView channelNameLimitHint;

    @NonNull
    public final android.widget.EditText editTextName;

    @NonNull
    public final android.widget.EditText editTextPurpose;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.view.View lineName;

    @NonNull
    public final android.view.View linePurpose;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;

    @NonNull
    public final androidx.core.widget.NestedScrollView svContent;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutPurpose;

    protected ActivityEditConversationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView channelNameLimitHint, android.widget.EditText editTextName, android.widget.EditText editTextPurpose, android.widget.FrameLayout frameLayout, android.view.View lineName, android.view.View linePurpose, androidx.coordinatorlayout.widget.CoordinatorLayout mainContent, com.solviria.eventsthatflow.ui.widget.AppProgressBar progress, androidx.core.widget.NestedScrollView svContent, com.google.android.material.textfield.TextInputLayout textInputLayoutName, com.google.android.material.textfield.TextInputLayout textInputLayoutPurpose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNameLimitHint = channelNameLimitHint;
        this.editTextName = editTextName;
        this.editTextPurpose = editTextPurpose;
        this.frameLayout = frameLayout;
        this.lineName = lineName;
        this.linePurpose = linePurpose;
        this.mainContent = mainContent;
        this.progress = progress;
        this.svContent = svContent;
        this.textInputLayoutName = textInputLayoutName;
        this.textInputLayoutPurpose = textInputLayoutPurpose;
    }
    @NonNull
    public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_conversation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityEditConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_conversation, null, false, component);
    }
    @NonNull
    public static ActivityEditConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditConversationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditConversationBinding)bind(component, view, R.layout.activity_edit_conversation);
    }
}
