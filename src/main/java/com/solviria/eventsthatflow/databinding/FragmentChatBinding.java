/*
 * Gives the chat screen final, typed access to its views. These include the message input and send
 * control, and attachment buttons for audio, GIF, location, photo and sticker. There is also a
 * mention button with a MentionListView for tags, a GIF search panel, a media list, a location
 * container, an edit-message bar, the chat list container with an empty view and progress bar, and
 * a nested app bar binding. The constructor stores every reference once and registers the app bar
 * as a contained binding. The static inflate overloads resolve to ViewDataBinding.inflateInternal
 * with R.layout.fragment_chat, using DataBindingUtil's default component when none is given. The
 * bind overloads wrap a view already inflated from that layout.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatEditText;
import com.solviria.eventsthatflow.ui.component.mention.MentionListView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchView;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnGetAudio;

  @NonNull
  public final ImageButton btnGetGif;

  @NonNull
  public final ImageButton btnGetLocation;

  @NonNull
  public final ImageButton btnGetPhoto;

  @NonNull
  public final ImageButton btnGetSticker;

  @NonNull
  public final ImageButton btnMention;

  @NonNull
  public final Button buttonChatGifSearch;

  @NonNull
  public final Button buttonChatMediaShareLocation;

  @NonNull
  public final FrameLayout chatListContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutChatMediaContainer;

  @NonNull
  public final View divider;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view the layout
   * lists in it, so one call shows or hides them together.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final FilterSearchView editTextChatGifSearch;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Guidelines are invisible positioning references inside a ConstraintLayout. They hold no
   * content, but code can read or move them to shift constrained views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout frameLayoutChatLocationContainer;

  /**
   * This field holds the binding of the included app bar layout, not a view. The app bar's views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final Button invite;

  @NonNull
  public final ImageView ivChatCloseEdit;

  @NonNull
  public final LinearLayout linerLayoutChatGifSearch;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Typed as the app's ChatEditText, so its members are reachable without a cast.
   */
  @NonNull
  public final ChatEditText messageInput;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final RecyclerView recyclerViewChatMediaList;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Typed as MentionListView, so mention-specific members are reachable without a cast.
   */
  @NonNull
  public final MentionListView rvTagList;

  @NonNull
  public final TextView sendButton;

  /**
   * This guideline pairs with endGuideline as a positioning reference and likewise holds no
   * content.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView tvEditMessage;

  @NonNull
  public final TextView tvEditMessageLabel;

  @NonNull
  public final View viewChatIndicator;

  /**
   * The subclass must pass views in exactly this parameter order. Many arguments share a type,
   * such as the six ImageButtons, so a swapped pair would still compile but wire the wrong view to
   * a field.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnGetAudio, ImageButton btnGetGif, ImageButton btnGetLocation,
      ImageButton btnGetPhoto, ImageButton btnGetSticker, ImageButton btnMention,
      Button buttonChatGifSearch, Button buttonChatMediaShareLocation, FrameLayout chatListContainer,
      ConstraintLayout constraintLayoutChatMediaContainer, View divider, Group editGroup,
      FilterSearchView editTextChatGifSearch, LinearLayout emptyView, Guideline endGuideline,
      FrameLayout frameLayoutChatLocationContainer, AppbarBinding includeAppBar,
      ConstraintLayout inputContainer, Button invite, ImageView ivChatCloseEdit,
      LinearLayout linerLayoutChatGifSearch, CoordinatorLayout mainContent, ChatEditText messageInput,
      TextView name, AppProgressBar progressBar, TextView purpose,
      RecyclerView recyclerViewChatMediaList, ConstraintLayout rootContainer,
      MentionListView rvTagList, TextView sendButton, Guideline startGuideline, TextView textDate,
      TextView tvEditMessage, TextView tvEditMessageLabel, View viewChatIndicator) {
    // _localFieldCount sizes the base class's table of observed fields. Its value comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetAudio = btnGetAudio;
    this.btnGetGif = btnGetGif;
    this.btnGetLocation = btnGetLocation;
    this.btnGetPhoto = btnGetPhoto;
    this.btnGetSticker = btnGetSticker;
    this.btnMention = btnMention;
    this.buttonChatGifSearch = buttonChatGifSearch;
    this.buttonChatMediaShareLocation = buttonChatMediaShareLocation;
    this.chatListContainer = chatListContainer;
    this.constraintLayoutChatMediaContainer = constraintLayoutChatMediaContainer;
    this.divider = divider;
    this.editGroup = editGroup;
    this.editTextChatGifSearch = editTextChatGifSearch;
    this.emptyView = emptyView;
    this.endGuideline = endGuideline;
    this.frameLayoutChatLocationContainer = frameLayoutChatLocationContainer;
    this.includeAppBar = includeAppBar;
    // Registering the app bar as contained forwards any rebind it requests to this binding, and
    // keeps the child tied to this binding's rebind cycle.
    setContainedBinding(this.includeAppBar);
    this.inputContainer = inputContainer;
    this.invite = invite;
    this.ivChatCloseEdit = ivChatCloseEdit;
    this.linerLayoutChatGifSearch = linerLayoutChatGifSearch;
    this.mainContent = mainContent;
    this.messageInput = messageInput;
    this.name = name;
    this.progressBar = progressBar;
    this.purpose = purpose;
    this.recyclerViewChatMediaList = recyclerViewChatMediaList;
    this.rootContainer = rootContainer;
    this.rvTagList = rvTagList;
    this.sendButton = sendButton;
    this.startGuideline = startGuideline;
    this.textDate = textDate;
    this.tvEditMessage = tvEditMessage;
    this.tvEditMessageLabel = tvEditMessageLabel;
    this.viewChatIndicator = viewChatIndicator;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root stays detached and parent only supplies layout
    // parameters. With true, the inflater adds the root to parent.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to create for the view. The cast
    // holds only for a view inflated from fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
