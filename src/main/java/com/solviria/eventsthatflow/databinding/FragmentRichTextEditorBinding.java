/*
 * Holds direct references to each view of the rich text editor layout and provides the entry
 * points that create a binding for it or attach one to it. Callers get an instance from one of the
 * inflate or bind methods. Those methods pass the layout id to the base binding class, and the
 * concrete subclass fills every field once through the protected constructor. No layout variables
 * are declared, so the final view fields are the whole public surface.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

import jp.wasabeef.richeditor.RichEditor;

public abstract class FragmentRichTextEditorBinding extends ViewDataBinding {
  /**
   * Root container of the layout. The subclass passes the root of the view tree into this field,
   * not a child view.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final HorizontalScrollView hsEditorButtonsContainer;

  @NonNull
  public final ImageButton ibEditorBold;

  @NonNull
  public final ImageButton ibEditorClear;

  @NonNull
  public final ImageButton ibEditorGodo;

  @NonNull
  public final ImageButton ibEditorItalic;

  @NonNull
  public final ImageButton ibEditorLink;

  @NonNull
  public final ImageButton ibEditorList;

  @NonNull
  public final ImageButton ibEditorNumericList;

  @NonNull
  public final ImageButton ibEditorUnderline;

  @NonNull
  public final ImageButton ibEditorUndo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RichEditor reEditorEditor;

  /**
   * Views arrive in field order, which is alphabetical by field name and has nothing to do with
   * where they sit in the layout. Nine parameters are ImageButtons that match by position alone,
   * so swapping two of them still compiles.
   */
  protected FragmentRichTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentContainer, HorizontalScrollView hsEditorButtonsContainer,
      ImageButton ibEditorBold, ImageButton ibEditorClear, ImageButton ibEditorGodo,
      ImageButton ibEditorItalic, ImageButton ibEditorLink, ImageButton ibEditorList,
      ImageButton ibEditorNumericList, ImageButton ibEditorUnderline, ImageButton ibEditorUndo,
      LinearLayout llButtons, RichEditor reEditorEditor) {
    // The local field count tells the base class how many observable fields it tracks. This layout
    // observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.hsEditorButtonsContainer = hsEditorButtonsContainer;
    this.ibEditorBold = ibEditorBold;
    this.ibEditorClear = ibEditorClear;
    this.ibEditorGodo = ibEditorGodo;
    this.ibEditorItalic = ibEditorItalic;
    this.ibEditorLink = ibEditorLink;
    this.ibEditorList = ibEditorList;
    this.ibEditorNumericList = ibEditorNumericList;
    this.ibEditorUnderline = ibEditorUnderline;
    this.ibEditorUndo = ibEditorUndo;
    this.llButtons = llButtons;
    this.reEditorEditor = reEditorEditor;
  }

  @NonNull
  public static FragmentRichTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRichTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated. root and attachToRoot keep their
    // LayoutInflater meaning: when attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentRichTextEditorBinding>inflateInternal(inflater, R.layout.fragment_rich_text_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRichTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRichTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<FragmentRichTextEditorBinding>inflateInternal(inflater, R.layout.fragment_rich_text_editor, null, false, component);
  }

  public static FragmentRichTextEditorBinding bind(@NonNull View view) {
    // The view must be the root of this same layout, because the lookup is made against its layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRichTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup produced a binding for this layout id.
    return (FragmentRichTextEditorBinding)bind(component, view, R.layout.fragment_rich_text_editor);
  }
}
