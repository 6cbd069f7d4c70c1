/*
 * Gives typed access to the speaker edit form: eight EditText fields, for first name, last name,
 * title, degree, company, city, email address and bio, plus one TextInputLayout for each. The
 * layout declares no variables, so the binding only supplies view references; reading and writing
 * the text goes through these fields. Instances come from inflate or bind, and overloads without a
 * component use the default one. The fields are final and are set once by a subclass constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;

/**
 * Binding for R.layout.activity_speaker_edit_content: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivitySpeakerEditContentBinding extends ViewDataBinding {
  /**
   * Each EditText pairs with the TextInputLayout that has the same suffix below, for example
   * editSpeakerBio with textInputLayoutSpeakerBio.
   */
  @NonNull
  public final EditText editSpeakerBio;

  @NonNull
  public final EditText editSpeakerCity;

  @NonNull
  public final EditText editSpeakerCompany;

  @NonNull
  public final EditText editSpeakerDegree;

  @NonNull
  public final EditText editSpeakerEmailAddress;

  @NonNull
  public final EditText editSpeakerFirstName;

  @NonNull
  public final EditText editSpeakerLastName;

  @NonNull
  public final EditText editSpeakerTitle;

  /**
   * The Material TextInputLayout is the component that shows a hint or error for a field. Code
   * that flags a bad value on one of the eight fields uses these views, not the EditText.
   */
  @NonNull
  public final TextInputLayout textInputLayoutSpeakerBio;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerCity;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerCompany;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerDegree;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerLastName;

  @NonNull
  public final TextInputLayout textInputLayoutSpeakerTitle;

  /**
   * The parameters are sorted alphabetically, all eight EditTexts first and then all eight
   * layouts, not in screen order. A subclass passing views by slot must keep this exact order, or
   * a field will hold the wrong view; for example, swapping two EditText arguments would make
   * editSpeakerCity point at the company field.
   */
  protected ActivitySpeakerEditContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSpeakerBio, EditText editSpeakerCity, EditText editSpeakerCompany, EditText editSpeakerDegree, EditText editSpeakerEmailAddress, EditText editSpeakerFirstName, EditText editSpeakerLastName, EditText editSpeakerTitle, TextInputLayout textInputLayoutSpeakerBio, TextInputLayout textInputLayoutSpeakerCity, TextInputLayout textInputLayoutSpeakerCompany, TextInputLayout textInputLayoutSpeakerDegree, TextInputLayout textInputLayoutSpeakerEmailAddress, TextInputLayout textInputLayoutSpeakerFirstName, TextInputLayout textInputLayoutSpeakerLastName, TextInputLayout textInputLayoutSpeakerTitle) {
    // The subclass passes 0 here because no field of this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSpeakerBio = editSpeakerBio;
    this.editSpeakerCity = editSpeakerCity;
    this.editSpeakerCompany = editSpeakerCompany;
    this.editSpeakerDegree = editSpeakerDegree;
    this.editSpeakerEmailAddress = editSpeakerEmailAddress;
    this.editSpeakerFirstName = editSpeakerFirstName;
    this.editSpeakerLastName = editSpeakerLastName;
    this.editSpeakerTitle = editSpeakerTitle;
    this.textInputLayoutSpeakerBio = textInputLayoutSpeakerBio;
    this.textInputLayoutSpeakerCity = textInputLayoutSpeakerCity;
    this.textInputLayoutSpeakerCompany = textInputLayoutSpeakerCompany;
    this.textInputLayoutSpeakerDegree = textInputLayoutSpeakerDegree;
    this.textInputLayoutSpeakerEmailAddress = textInputLayoutSpeakerEmailAddress;
    this.textInputLayoutSpeakerFirstName = textInputLayoutSpeakerFirstName;
    this.textInputLayoutSpeakerLastName = textInputLayoutSpeakerLastName;
    this.textInputLayoutSpeakerTitle = textInputLayoutSpeakerTitle;
  }

  @NonNull
  public static ActivitySpeakerEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the form is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySpeakerEditContentBinding>inflateInternal(inflater, R.layout.activity_speaker_edit_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakerEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the form detached, with a null parent and false, so the top element's layout
    // parameters apply only once the view is added to a container.
    return ViewDataBinding.<ActivitySpeakerEditContentBinding>inflateInternal(inflater, R.layout.activity_speaker_edit_content, null, false, component);
  }

  public static ActivitySpeakerEditContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakerEditContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view instead of inflating one. The cast assumes the view is the root of
    // activity_speaker_edit_content.
    return (ActivitySpeakerEditContentBinding)bind(component, view, R.layout.activity_speaker_edit_content);
  }
}
