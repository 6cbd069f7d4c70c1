/*
 * Holds the views of the new-customer form as final fields and offers static factories that
 * inflate or bind the activity_customer_new_content layout. The form pairs thirteen EditText
 * fields with thirteen TextInputLayout wrappers covering name, prefix, title, contact details,
 * affiliation with two address lines, assistant details and biography, all placed in a
 * LinearLayout. A subclass finds the 27 views and passes them positionally to the protected
 * constructor, which stores each one once. Unlike the activity bindings with an app bar, it
 * registers no nested binding, so rebinding involves only this binding's own state.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;

/**
 * A new subclass must find all 27 views and pass them in the constructor's order; the public
 * fields are final and cannot be reassigned after construction.
 */
public abstract class ActivityCustomerNewContentBinding extends ViewDataBinding {
  /**
   * Input fields are declared alphabetically by the part of the name after editTextNewCustomer,
   * and the constructor takes them in that same order.
   */
  @NonNull
  public final EditText editTextNewCustomerAffiliation;

  /**
   * Affiliation address is split into two separate inputs, Address1 and Address2, each with its
   * own wrapper field below.
   */
  @NonNull
  public final EditText editTextNewCustomerAffiliationAddress1;

  @NonNull
  public final EditText editTextNewCustomerAffiliationAddress2;

  @NonNull
  public final EditText editTextNewCustomerAssistantEmail;

  /**
   * The three assistant inputs (email, name, phone) are separate from the customer's own email and
   * phone inputs further down.
   */
  @NonNull
  public final EditText editTextNewCustomerAssistantName;

  @NonNull
  public final EditText editTextNewCustomerAssistantPhone;

  @NonNull
  public final EditText editTextNewCustomerBiography;

  @NonNull
  public final EditText editTextNewCustomerEmail;

  @NonNull
  public final EditText editTextNewCustomerFirstName;

  @NonNull
  public final EditText editTextNewCustomerLastName;

  @NonNull
  public final EditText editTextNewCustomerPhone;

  @NonNull
  public final EditText editTextNewCustomerPrefix;

  @NonNull
  public final EditText editTextNewCustomerTitle;

  /**
   * The one container view in the form, passed between the last EditText and the first
   * TextInputLayout in the constructor.
   */
  @NonNull
  public final LinearLayout newCustomerLayout;

  /**
   * Each TextInputLayout field shares its suffix with one EditText field, e.g.
   * textInputLayoutNewCustomerEmail and editTextNewCustomerEmail, giving thirteen pairs.
   */
  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAffiliation;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAffiliationAddress1;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAffiliationAddress2;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAssistantEmail;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAssistantName;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerAssistantPhone;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerBiography;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerEmail;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerLastName;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerPhone;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerPrefix;

  @NonNull
  public final TextInputLayout textInputLayoutNewCustomerTitle;

  /**
   * Arguments are positional: thirteen EditText values, then newCustomerLayout, then thirteen
   * TextInputLayout values, so swapping two views of the same type compiles and stores each in the
   * other's field.
   */
  protected ActivityCustomerNewContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextNewCustomerAffiliation,
      EditText editTextNewCustomerAffiliationAddress1,
      EditText editTextNewCustomerAffiliationAddress2,
      EditText editTextNewCustomerAssistantEmail, EditText editTextNewCustomerAssistantName,
      EditText editTextNewCustomerAssistantPhone, EditText editTextNewCustomerBiography,
      EditText editTextNewCustomerEmail, EditText editTextNewCustomerFirstName,
      EditText editTextNewCustomerLastName, EditText editTextNewCustomerPhone,
      EditText editTextNewCustomerPrefix, EditText editTextNewCustomerTitle,
      LinearLayout newCustomerLayout, TextInputLayout textInputLayoutNewCustomerAffiliation,
      TextInputLayout textInputLayoutNewCustomerAffiliationAddress1,
      TextInputLayout textInputLayoutNewCustomerAffiliationAddress2,
      TextInputLayout textInputLayoutNewCustomerAssistantEmail,
      TextInputLayout textInputLayoutNewCustomerAssistantName,
      TextInputLayout textInputLayoutNewCustomerAssistantPhone,
      TextInputLayout textInputLayoutNewCustomerBiography,
      TextInputLayout textInputLayoutNewCustomerEmail,
      TextInputLayout textInputLayoutNewCustomerFirstName,
      TextInputLayout textInputLayoutNewCustomerLastName,
      TextInputLayout textInputLayoutNewCustomerPhone,
      TextInputLayout textInputLayoutNewCustomerPrefix,
      TextInputLayout textInputLayoutNewCustomerTitle) {
    // The base constructor receives the binding component, the root view and the count of observed
    // local fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextNewCustomerAffiliation = editTextNewCustomerAffiliation;
    this.editTextNewCustomerAffiliationAddress1 = editTextNewCustomerAffiliationAddress1;
    this.editTextNewCustomerAffiliationAddress2 = editTextNewCustomerAffiliationAddress2;
    this.editTextNewCustomerAssistantEmail = editTextNewCustomerAssistantEmail;
    this.editTextNewCustomerAssistantName = editTextNewCustomerAssistantName;
    this.editTextNewCustomerAssistantPhone = editTextNewCustomerAssistantPhone;
    this.editTextNewCustomerBiography = editTextNewCustomerBiography;
    this.editTextNewCustomerEmail = editTextNewCustomerEmail;
    this.editTextNewCustomerFirstName = editTextNewCustomerFirstName;
    this.editTextNewCustomerLastName = editTextNewCustomerLastName;
    this.editTextNewCustomerPhone = editTextNewCustomerPhone;
    this.editTextNewCustomerPrefix = editTextNewCustomerPrefix;
    this.editTextNewCustomerTitle = editTextNewCustomerTitle;
    // The LinearLayout is stored like any other view; no containment link is made, since the form
    // includes no nested binding.
    this.newCustomerLayout = newCustomerLayout;
    this.textInputLayoutNewCustomerAffiliation = textInputLayoutNewCustomerAffiliation;
    this.textInputLayoutNewCustomerAffiliationAddress1 = textInputLayoutNewCustomerAffiliationAddress1;
    this.textInputLayoutNewCustomerAffiliationAddress2 = textInputLayoutNewCustomerAffiliationAddress2;
    this.textInputLayoutNewCustomerAssistantEmail = textInputLayoutNewCustomerAssistantEmail;
    this.textInputLayoutNewCustomerAssistantName = textInputLayoutNewCustomerAssistantName;
    this.textInputLayoutNewCustomerAssistantPhone = textInputLayoutNewCustomerAssistantPhone;
    this.textInputLayoutNewCustomerBiography = textInputLayoutNewCustomerBiography;
    this.textInputLayoutNewCustomerEmail = textInputLayoutNewCustomerEmail;
    this.textInputLayoutNewCustomerFirstName = textInputLayoutNewCustomerFirstName;
    this.textInputLayoutNewCustomerLastName = textInputLayoutNewCustomerLastName;
    this.textInputLayoutNewCustomerPhone = textInputLayoutNewCustomerPhone;
    this.textInputLayoutNewCustomerPrefix = textInputLayoutNewCustomerPrefix;
    this.textInputLayoutNewCustomerTitle = textInputLayoutNewCustomerTitle;
  }

  @NonNull
  public static ActivityCustomerNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the form is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses activity_customer_new_content, so the returned binding's fields come
    // from that layout.
    return ViewDataBinding.<ActivityCustomerNewContentBinding>inflateInternal(inflater, R.layout.activity_customer_new_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the form detached and without parent layout params, so the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityCustomerNewContentBinding>inflateInternal(inflater, R.layout.activity_customer_new_content, null, false, component);
  }

  @NonNull
  public static ActivityCustomerNewContentBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerNewContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_customer_new_content and casts its binding to this
    // type.
    return (ActivityCustomerNewContentBinding)bind(component, view, R.layout.activity_customer_new_content);
  }
}
