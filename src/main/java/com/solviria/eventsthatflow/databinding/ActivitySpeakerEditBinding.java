/*
 * Gives typed access to the speaker edit screen: an included content binding holding the form, an
 * included app bar binding, a progress bar and a nested scroll view. Instances come from inflate,
 * which inflates and maps the layout, or from bind, which maps an existing view. Overloads without
 * a component supply the default one. Two of the fields are bindings themselves, so the form's
 * views are reached through content, for example content.editSpeakerBio, not directly.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Binding for R.layout.activity_speaker_edit: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivitySpeakerEditBinding extends ViewDataBinding {
  @NonNull
  public final ActivitySpeakerEditContentBinding content;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * _localFieldCount is passed on unchanged. The subclass passes 2, one observed slot for each
   * included binding.
   */
  protected ActivitySpeakerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivitySpeakerEditContentBinding content, AppbarBinding includeAppBar, AppProgressBar progress, NestedScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Both included bindings are registered as contained by this one, content first and then the
    // app bar. Each is then handled as part of this layout rather than as a separate root.
    setContainedBinding(this.content);
    this.includeAppBar = includeAppBar;
    setContainedBinding(this.includeAppBar);
    this.progress = progress;
    this.svContent = svContent;
  }

  @NonNull
  public static ActivitySpeakerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySpeakerEditBinding>inflateInternal(inflater, R.layout.activity_speaker_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the top element's layout parameters apply only once a
    // caller adds the view to a container.
    return ViewDataBinding.<ActivitySpeakerEditBinding>inflateInternal(inflater, R.layout.activity_speaker_edit, null, false, component);
  }

  public static ActivitySpeakerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view instead of inflating one. The cast assumes the view is the root of
    // activity_speaker_edit.
    return (ActivitySpeakerEditBinding)bind(component, view, R.layout.activity_speaker_edit);
  }
}
