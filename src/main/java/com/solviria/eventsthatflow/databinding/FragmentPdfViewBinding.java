/*
 * Exposes the fragment_pdf_view views as final public fields and offers factories that either
 * inflate the layout or wrap an existing tree of it. The layout resolves to a portrait or a
 * landscape concrete class. Both look up the same ten views and pass them to the protected
 * constructor in one fixed order, so callers see the same fields whichever orientation was
 * inflated. The inflate overloads share one path through inflateInternal with
 * R.layout.fragment_pdf_view, and bind attaches to a tree already built from that layout.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.solviria.eventsthatflow.ui.widget.CustomPdfScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of fragment_pdf_view (portrait and landscape) that carry an id: the PDF view in
 * its container, the four overlay buttons, the page counter, the thumbnail strip and the saved
 * banner.
 */
public abstract class FragmentPdfViewBinding extends ViewDataBinding {

    @NonNull
    public final CustomPdfScrollView customScrollView;

    @NonNull
    public final ImageButton pdfIbBookmark;

    @NonNull
    public final ImageButton pdfIbClose;

    @NonNull
    public final ImageButton pdfIbMenu;

    @NonNull
    public final ImageButton pdfIbNote;

    @NonNull
    public final LinearLayout pdfSavedComplete;

    @NonNull
    public final TextView pdfTvPageCount;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ConstraintLayout pdfViewContainer;

    @NonNull
    public final TextView tvPdfSavedComplete;

    protected FragmentPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomPdfScrollView customScrollView, ImageButton pdfIbBookmark, ImageButton pdfIbClose, ImageButton pdfIbMenu, ImageButton pdfIbNote, LinearLayout pdfSavedComplete, TextView pdfTvPageCount, PDFView pdfView, ConstraintLayout pdfViewContainer, TextView tvPdfSavedComplete) {
        // The parameters follow field-name order, not slot order. Both subclasses pass slot 8
        // first as customScrollView and slot 1 ninth as pdfViewContainer, so a new field means
        // changing the casts in both. _localFieldCount sets how many observed fields the base
        // class tracks; both subclasses pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.customScrollView = customScrollView;
        this.pdfIbBookmark = pdfIbBookmark;
        this.pdfIbClose = pdfIbClose;
        this.pdfIbMenu = pdfIbMenu;
        this.pdfIbNote = pdfIbNote;
        this.pdfSavedComplete = pdfSavedComplete;
        this.pdfTvPageCount = pdfTvPageCount;
        this.pdfView = pdfView;
        this.pdfViewContainer = pdfViewContainer;
        this.tvPdfSavedComplete = tvPdfSavedComplete;
    }

    @NonNull
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns whichever concrete binding matches the
        // resource variant that was chosen.
        return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and a false attach flag give a detached tree whose root has no parent layout
        // params.
        return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, null, false, component);
    }

    @NonNull
    public static FragmentPdfViewBinding bind(@NonNull View view) {
        // The view must have been inflated from fragment_pdf_view in either orientation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPdfViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base-class bind picks the concrete class for that view, and the result is cast to
        // this type.
        return (FragmentPdfViewBinding)bind(component, view, R.layout.fragment_pdf_view);
    }
}
