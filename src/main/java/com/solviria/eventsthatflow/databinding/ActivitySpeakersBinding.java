/*
 * Gives typed access to the speaker list screen: an included app bar binding with search and
 * filter, a RecyclerView for the speakers, an EmptyView and a ShimmerLayout. The layout declares
 * no variables, so the binding offers only view references and sets no visibility or data on them.
 * Instances come from inflate, which inflates and maps the layout, or from bind, which maps an
 * existing view. Overloads without a component use the default one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for R.layout.activity_speakers: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivitySpeakersBinding extends ViewDataBinding {
  @NonNull
  public final AppbarSearchFilterBinding includeAppBar;

  @NonNull
  public final EmptyView speakersEmptyView;

  @NonNull
  public final ShimmerLayout speakersFakeContent;

  @NonNull
  public final RecyclerView speakersList;

  /**
   * _localFieldCount is passed on unchanged. The subclass passes 1, one observed slot for the
   * included app bar.
   */
  protected ActivitySpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarSearchFilterBinding includeAppBar, EmptyView speakersEmptyView, ShimmerLayout speakersFakeContent, RecyclerView speakersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Registers this binding as the container of the included app bar binding, so the app bar is
    // handled as part of this layout.
    setContainedBinding(this.includeAppBar);
    this.speakersEmptyView = speakersEmptyView;
    this.speakersFakeContent = speakersFakeContent;
    this.speakersList = speakersList;
  }

  @NonNull
  public static ActivitySpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySpeakersBinding>inflateInternal(inflater, R.layout.activity_speakers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the top element's layout parameters apply only once a
    // caller adds the view to a container.
    return ViewDataBinding.<ActivitySpeakersBinding>inflateInternal(inflater, R.layout.activity_speakers, null, false, component);
  }

  public static ActivitySpeakersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakersBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view instead of inflating one. The cast assumes the view is the root of
    // activity_speakers.
    return (ActivitySpeakersBinding)bind(component, view, R.layout.activity_speakers);
  }
}
