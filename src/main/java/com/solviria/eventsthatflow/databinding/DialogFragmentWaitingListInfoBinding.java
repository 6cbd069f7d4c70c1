/*
 * Declares the binding type for the waiting-list info dialog layout, holding its eight non-root
 * views as public final fields. Static factories either inflate dialog_fragment_waiting_list_info
 * or bind an existing view. The overloads without a component add DataBindingUtil's default and
 * delegate, so every route reaches inflateInternal or ViewDataBinding.bind with this same layout
 * id. The protected constructor is the single place where the fields are assigned.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding base class for the dialog_fragment_waiting_list_info layout.
 * <p>
 * Prefer {@link DialogFragmentWaitingListInfoBinding#inflate(LayoutInflater)},
 * {@link DialogFragmentWaitingListInfoBinding#inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogFragmentWaitingListInfoBinding#bind(View)}.
 *
 * @see ViewDataBinding
 * @see DataBindingUtil#setContentView(android.app.Activity, int)
 * @see DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)
 * @see DataBindingUtil#bind(View)
 */
public abstract class DialogFragmentWaitingListInfoBinding extends ViewDataBinding {
    /**
     * Typed as an ImageView despite its name, so it offers no checked state of its own.
     */
    @NonNull
    public final ImageView checkBox;

    /**
     * A FrameLayout, so only the frame itself is reachable here; none of its children have fields.
     */
    @NonNull
    public final FrameLayout scheduleDialogBgFooter;

    @NonNull
    public final TextView scheduleDialogBtnOk;

    @NonNull
    public final ImageView scheduleDialogIvPicture;

    @NonNull
    public final TextView scheduleDialogTvLabel;

    @NonNull
    public final TextView scheduleDialogTvText;

    /**
     * A ConstraintLayout rather than a plain View, so callers can work with its children through
     * it.
     */
    @NonNull
    public final ConstraintLayout scheduleHeaderBg;

    @NonNull
    public final TextView tvWaitListInfoTitle;

    /**
     * Parameters arrive in alphabetical field order. _localFieldCount is the number of observable
     * fields the subclass watches, and zero is valid.
     */
    protected DialogFragmentWaitingListInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView checkBox, FrameLayout scheduleDialogBgFooter,
            TextView scheduleDialogBtnOk, ImageView scheduleDialogIvPicture,
            TextView scheduleDialogTvLabel, TextView scheduleDialogTvText,
            ConstraintLayout scheduleHeaderBg, TextView tvWaitListInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.scheduleDialogBgFooter = scheduleDialogBgFooter;
        this.scheduleDialogBtnOk = scheduleDialogBtnOk;
        this.scheduleDialogIvPicture = scheduleDialogIvPicture;
        this.scheduleDialogTvLabel = scheduleDialogTvLabel;
        this.scheduleDialogTvText = scheduleDialogTvText;
        this.scheduleHeaderBg = scheduleHeaderBg;
        this.tvWaitListInfoTitle = tvWaitListInfoTitle;
    }

    @NonNull
    public static DialogFragmentWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root's layout parameters are applied to
        // the top view, but the view is not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_waiting_list_info,
     *root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step, returning the binding that owns the new
        // view tree. The component is passed through as given.
        return ViewDataBinding.<DialogFragmentWaitingListInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_waiting_list_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the top element's layout parameters are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater,
     *R.layout.dialog_fragment_waiting_list_info, null, false, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWaitingListInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentWaitingListInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_waiting_list_info, null, false, component);
    }

    @NonNull
    public static DialogFragmentWaitingListInfoBinding bind(@NonNull View view) {
        // Use this when the view tree already exists; no new views are inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentWaitingListInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind receives the layout id so it can produce the binding for this
        // layout. The cast narrows the result to this class.
        return (DialogFragmentWaitingListInfoBinding)bind(component, view, R.layout.dialog_fragment_waiting_list_info);
    }
}
