/*
 * Builds Koin bean definitions for twenty view models, stores each in the module's root scope
 * definition, and marks each one as a view model. Every entry follows one pattern: a
 * BeanDefinition keyed by the class alone, with no qualifier and no secondary types. Its lambda
 * hands the resolving Scope and the caller's DefinitionParameters to a separate builder. Each
 * definition is saved into rootScope first and then flagged with setIsViewModel on that same
 * object. Nothing runs until the object is invoked with a Module, and instances are produced only
 * later, when Koin resolves one of these types.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionViewModel
import com.solviria.eventsthatflow.ui.component.attendees_new_group.AttendeeGroupViewModel
import com.solviria.eventsthatflow.ui.component.collections.viewmodel.CollectionsViewModel
import com.solviria.eventsthatflow.ui.component.eventfeed.details.FeedDetailsViewModel
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.CommentsViewModel
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.BaseLivePresentationViewModel
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.LivePresentationQuestionsViewModel
import com.solviria.eventsthatflow.ui.component.material.pdf.viewmodel.PdfViewerViewModel
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsViewModel
import com.solviria.eventsthatflow.ui.component.profile.ProfileViewModel
import com.solviria.eventsthatflow.ui.component.profileconnections.ProfileConnectionsViewModel
import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllViewModel
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingViewModel
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineViewModel
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesViewModel
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsViewModel
import com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoViewModel
import com.solviria.eventsthatflow.ui.component.selectperson.SearchUsersPagingViewModel
import com.solviria.eventsthatflow.ui.main.navigation.MenuViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * Registers every view model as a factory definition in the module's root scope.
 */
internal object ViewModelModuleCreate : Function1<Module, Unit> {
  /**
   * Implementing Function1<Module, Unit> lets this object be passed wherever a (Module) -> Unit or
   * Module.() -> Unit is expected, because Kotlin treats those function types as interchangeable.
   * Each call saves the full set again, so invoking it twice on one module stores a second
   * definition for every type, with the same primary type and no qualifier.
   */
  override fun invoke(
    module: Module,
  ): Unit {
    // apply makes the module the receiver, so rootScope and makeOptions below refer to this
    // module's own root scope definition and options helper.
    module.apply {
      // Inside the definition lambda, this is the Scope doing the resolution and it is the
      // DefinitionParameters supplied by the caller. Both are handed to PdfViewerViewModelFactory,
      // so any dependencies and runtime arguments this view model needs arrive through those two
      // values.
      val pdfViewerViewModel = BeanDefinition<PdfViewerViewModel> (
        primaryType = PdfViewerViewModel::class,
        definition = {PdfViewerViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        // setIsViewModel runs after save, but also passes along the same BeanDefinition instance,
        // so the view model flag is present on the stored entry even though it is applied second.
        it.setIsViewModel()
      }

      // The base type is built by BaseLivePresentationViewModelDefinition. With secondaryTypes empty, a
      // request must name BaseLivePresentationViewModel exactly; asking for a subclass or an
      // interface will not match this definition.
      val baseLivePresentationViewModel =
          BeanDefinition<BaseLivePresentationViewModel> (
        primaryType = BaseLivePresentationViewModel::class,
        definition =
            {BaseLivePresentationViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // Kind.Factory means Koin builds a fresh LivePresentationQuestionsViewModel on every
      // resolution. For example, two get calls in one scope return two separate objects, so any
      // sharing between screens has to come from the view model store that holds the result, not
      // from this definition.
      val livePresentationQuestionsViewModel =
          BeanDefinition<LivePresentationQuestionsViewModel> (
        primaryType = LivePresentationQuestionsViewModel::class,
        definition =
            {LivePresentationQuestionsViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // qualifier = null means CommentsViewModel is looked up by type alone, so a request that
      // names a qualifier will not match this entry.
      val commentsViewModel = BeanDefinition<CommentsViewModel> (
        primaryType = CommentsViewModel::class,
        definition = {CommentsViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // makeOptions(false) passes false as this definition's own override argument. Whether a
      // duplicate registration is accepted then depends on the module-level setting that
      // makeOptions combines with it.
      val feedDetailsViewModel = BeanDefinition<FeedDetailsViewModel> (
        primaryType = FeedDetailsViewModel::class,
        definition = {FeedDetailsViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // Caller parameters reach SearchUsersPagingViewModelDefinition unchanged as it. For example,
      // a caller passing parametersOf(a, b) makes a the value at index 0 and b the value at index
      // 1.
      val searchUsersPagingViewModel =
          BeanDefinition<SearchUsersPagingViewModel> (
        primaryType = SearchUsersPagingViewModel::class,
        definition =
            {SearchUsersPagingViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // Unlike the other entries, this lambda first constructs an AttendeeGroupViewModelDefinition
      // and then invokes that new object with the scope and parameters. As a result, one builder
      // object is created per resolution in addition to the view model.
      val attendeeGroupViewModel =
          BeanDefinition<AttendeeGroupViewModel> (
        primaryType = AttendeeGroupViewModel::class,
        definition =
            {AttendeeGroupViewModelDefinition()(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // MenuViewModel follows the same pattern: it is saved under its exact class in the root
      // scope and built anew for each resolution.
      val menuViewModel = BeanDefinition<MenuViewModel> (
        primaryType = MenuViewModel::class,
        definition = {MenuViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // scopeDefinition is the module's rootScope, so BaseSearchViewModel is registered in the
      // root scope definition rather than in any named scope declared elsewhere.
      val baseSearchViewModel = BeanDefinition<BaseSearchViewModel> (
        primaryType = BaseSearchViewModel::class,
        definition = {BaseSearchViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // primaryType must match the generic argument of BeanDefinition. Changing one without the
      // other would store a definition keyed to one class that builds another.
      val collectionsViewModel = BeanDefinition<CollectionsViewModel> (
        primaryType = CollectionsViewModel::class,
        definition = {CollectionsViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // secondaryTypes = listOf() gives an empty list, so the definition carries no lookup key
      // besides ProfileViewModel itself.
      val profileViewModel = BeanDefinition<ProfileViewModel> (
        primaryType = ProfileViewModel::class,
        definition = {ProfileViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      val profileNotesViewModel = BeanDefinition<ProfileNotesViewModel> (
        primaryType = ProfileNotesViewModel::class,
        definition = {ProfileNotesViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // Both also calls return the receiver unchanged, so profileNoteDetailsViewModel ends up
      // holding the same BeanDefinition that was saved and flagged.
      val profileNoteDetailsViewModel =
          BeanDefinition<ProfileNoteDetailsViewModel> (
        primaryType = ProfileNoteDetailsViewModel::class,
        definition =
            {ProfileNoteDetailsViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      val profilePhotoViewModel = BeanDefinition<ProfilePhotoViewModel> (
        primaryType = ProfilePhotoViewModel::class,
        definition = {ProfilePhotoViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // The four connection view models are independent definitions. Resolving
      // ProfileConnectionsViewModel does not create the All, Pending or Refine view models, and
      // each resolution of any of them yields its own instance.
      val profileConnectionsViewModel =
          BeanDefinition<ProfileConnectionsViewModel> (
        primaryType = ProfileConnectionsViewModel::class,
        definition =
            {ProfileConnectionsViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      val profileConnectionsAllViewModel =
          BeanDefinition<ProfileConnectionsAllViewModel> (
        primaryType = ProfileConnectionsAllViewModel::class,
        definition =
            {ProfileConnectionsAllViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      val profileConnectionsPendingViewModel =
          BeanDefinition<ProfileConnectionsPendingViewModel> (
        primaryType = ProfileConnectionsPendingViewModel::class,
        definition =
            {ProfileConnectionsPendingViewModelFactory(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // The Refine builder is called in the same shape as its three siblings, taking the scope and
      // parameters, even though its name differs from theirs.
      val profileConnectionsRefineViewModel =
          BeanDefinition<ProfileConnectionsRefineViewModel> (
        primaryType = ProfileConnectionsRefineViewModel::class,
        definition =
            {ProfileConnectionsRefineViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      val notificationsViewModel =
          BeanDefinition<NotificationsViewModel> (
        primaryType = NotificationsViewModel::class,
        definition =
            {NotificationsViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }

      // VideoCompressionViewModel is the last entry. Adding a view model means repeating this
      // whole block, including both save and setIsViewModel, because an entry without
      // setIsViewModel is stored without the view model flag.
      val videoCompressionViewModel =
          BeanDefinition<VideoCompressionViewModel> (
        primaryType = VideoCompressionViewModel::class,
        definition =
            {VideoCompressionViewModelDefinition(this, it)},
        kind = Kind.Factory,
        secondaryTypes = listOf(),
        scopeDefinition = rootScope,
        qualifier = null,
        options = makeOptions(false)
      ).also { rootScope.save(it) }.also {
        it.setIsViewModel()
      }
    }
  }
}
