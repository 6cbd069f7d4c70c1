/*
 * Declares the binding type for the hide-event-menu dialog layout and exposes its ten non-root
 * views as public final fields. Static factories either inflate dialog_fragment_hide_event_menu or
 * attach to a view already inflated from it. The overloads without a component add
 * DataBindingUtil's default component and forward to their deprecated counterparts, so every path
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id. The protected
 * constructor is the only place the fields are assigned.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.solviria.eventsthatflow.R;

/**
 * Binding base class for the dialog_fragment_hide_event_menu layout.
 * <p>
 * Prefer {@link DialogFragmentHideEventMenuBinding#inflate(LayoutInflater)},
 * {@link DialogFragmentHideEventMenuBinding#inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogFragmentHideEventMenuBinding#bind(View)}.
 *
 * @see ViewDataBinding
 * @see DataBindingUtil#setContentView(android.app.Activity, int)
 * @see DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)
 * @see DataBindingUtil#bind(View)
 */
public abstract class DialogFragmentHideEventMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHideMenuConvent;

    /**
     * SwitchButton is a third-party widget. Like every field here, it is final, set once by the
     * constructor and marked non-null.
     */
    @NonNull
    public final SwitchButton sbHideMenuSwitchButton;

    @NonNull
    public final TextView tvHideMenuBtnOk;

    @NonNull
    public final TextView tvHideMenuClose;

    @NonNull
    public final TextView tvHideMenuMessage;

    @NonNull
    public final TextView tvHideMenuTitle;

    @NonNull
    public final View vHideMenuFooter;

    /**
     * Unlike the other v-prefixed fields, this one is an ImageView, so image methods can be called
     * on it without a cast.
     */
    @NonNull
    public final ImageView vHideMenuHeader;

    @NonNull
    public final View vHideMenuHeaderBg;

    @NonNull
    public final View vHideMenuLine;

    /**
     * Subclasses pass in views already found in the inflated tree. _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the body only stores references.
     */
    protected DialogFragmentHideEventMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llHideMenuConvent, SwitchButton sbHideMenuSwitchButton, TextView tvHideMenuBtnOk,
            TextView tvHideMenuClose, TextView tvHideMenuMessage, TextView tvHideMenuTitle, View vHideMenuFooter,
            ImageView vHideMenuHeader, View vHideMenuHeaderBg, View vHideMenuLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHideMenuConvent = llHideMenuConvent;
        this.sbHideMenuSwitchButton = sbHideMenuSwitchButton;
        this.tvHideMenuBtnOk = tvHideMenuBtnOk;
        this.tvHideMenuClose = tvHideMenuClose;
        this.tvHideMenuMessage = tvHideMenuMessage;
        this.tvHideMenuTitle = tvHideMenuTitle;
        this.vHideMenuFooter = vHideMenuFooter;
        this.vHideMenuHeader = vHideMenuHeader;
        this.vHideMenuHeaderBg = vHideMenuHeaderBg;
        this.vHideMenuLine = vHideMenuLine;
    }

    @NonNull
    public static DialogFragmentHideEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. Either way, a non-null
        // root supplies the layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_hide_event_menu,
     *root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentHideEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the static return type. inflateInternal inflates the layout
        // by id and returns the binding created for it.
        return ViewDataBinding.<DialogFragmentHideEventMenuBinding>inflateInternal(inflater, R.layout.dialog_fragment_hide_event_menu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentHideEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used on this path, so the caller must add the returned root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater,
     *R.layout.dialog_fragment_hide_event_menu, null, false, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentHideEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false keeps the new tree detached, as the one-argument overload
        // promises.
        return ViewDataBinding.<DialogFragmentHideEventMenuBinding>inflateInternal(inflater, R.layout.dialog_fragment_hide_event_menu, null, false, component);
    }

    @NonNull
    public static DialogFragmentHideEventMenuBinding bind(@NonNull View view) {
        // For a view tree that already exists, so no views are created. The default component is
        // supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static DialogFragmentHideEventMenuBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding to build. The cast assumes the view was
        // inflated from dialog_fragment_hide_event_menu.
        return (DialogFragmentHideEventMenuBinding)bind(component, view, R.layout.dialog_fragment_hide_event_menu);
    }
}
