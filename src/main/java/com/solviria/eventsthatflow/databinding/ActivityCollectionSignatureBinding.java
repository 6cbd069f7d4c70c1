/*
 * Declares the typed view holder for the collection signature screen, with one final field per
 * exposed view; two of those fields are nested bindings for the app bar and the seminar user row.
 * Subclasses fill the fields through the protected constructor. Callers get instances through the
 * static inflate overloads, which inflate the signature layout, or through bind, which wraps a
 * view that already exists. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectionSignatureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonCollectionSignatureUndo;
    @NonNull
    public final ListItemSeminarUserBinding collectionSignatureUser;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final AppbarBinding includeAppBar;
    @NonNull
    public final com.simplify.ink.InkView inkViewCollectionSignature;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progressbarCollectionSignature;
    @NonNull
    public final android.view.View viewCollectionSignatureContent;
    protected ActivityCollectionSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCollectionSignatureUndo
        , com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding collectionSignatureUser
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar
        , com.simplify.ink.InkView inkViewCollectionSignature
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progressbarCollectionSignature
        , android.view.View viewCollectionSignatureContent
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCollectionSignatureUndo = buttonCollectionSignatureUndo;
        this.collectionSignatureUser = collectionSignatureUser;
        // Makes this binding the container of the nested one, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.collectionSignatureUser);
        this.constraintLayout = constraintLayout;
        this.includeAppBar = includeAppBar;
        setContainedBinding(this.includeAppBar);
        this.inkViewCollectionSignature = inkViewCollectionSignature;
        this.mainContent = mainContent;
        this.progressbarCollectionSignature = progressbarCollectionSignature;
        this.viewCollectionSignatureContent = viewCollectionSignatureContent;
    }
    @NonNull
    public static ActivityCollectionSignatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through unchanged; the parent supplies layout
        // params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionSignatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_collection_signature and returns the binding
        // created for its root, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivityCollectionSignatureBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_collection_signature, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollectionSignatureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionSignatureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument path with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ActivityCollectionSignatureBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_collection_signature, null, false, component);
    }
    @NonNull
    public static ActivityCollectionSignatureBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the signature layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionSignatureBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is looked up or built for the view, and the result
        // is cast to this abstract type.
        return (ActivityCollectionSignatureBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_collection_signature);
    }
}
