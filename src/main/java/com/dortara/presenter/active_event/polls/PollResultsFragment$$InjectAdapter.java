/*
 * Provides PollResultsFragment to Dagger. attach resolves bindings for the three injected fields
 * plus a members-only binding for PresenterFragment, and getDependencies reports all four as
 * member-injection dependencies. get creates the fragment with its no-argument constructor and
 * injects it. injectMembers sets this class's own fields first, then hands the same object to the
 * PresenterFragment binding so inherited fields are filled too.
 */
package com.dortara.presenter.active_event.polls;

import com.dortara.presenter.active_event.base.PresenterFragment;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.dortara.presenter.logic.controllers.polls.PollResultsController;
import com.lorbeza.spares.adapter.AdapterBuilder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PollResultsFragment$$InjectAdapter extends Binding<PollResultsFragment> implements Provider<PollResultsFragment>, MembersInjector<PollResultsFragment> {
  private Binding<PollResultsController> pollResultsController;
  private Binding<PollController> pollController;
  private Binding<AdapterBuilder> adapterBuilder;
  private Binding<PresenterFragment> supertype;

  public PollResultsFragment$$InjectAdapter() {
    super("com.dortara.presenter.active_event.polls.PollResultsFragment", "members/com.dortara.presenter.active_event.polls.PollResultsFragment", false, PollResultsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    pollResultsController = (Binding<PollResultsController>) linker.requestBinding("com.dortara.presenter.logic.controllers.polls.PollResultsController", PollResultsFragment.class, getClass().getClassLoader());
    pollController = (Binding<PollController>) linker.requestBinding("com.dortara.presenter.logic.controllers.polls.PollController", PollResultsFragment.class, getClass().getClassLoader());
    adapterBuilder = (Binding<AdapterBuilder>) linker.requestBinding("com.lorbeza.spares.adapter.AdapterBuilder", PollResultsFragment.class, getClass().getClassLoader());
    // The members/ key asks for PresenterFragment's field injector, not for a provider of new
    // instances.
    supertype = (Binding<PresenterFragment>) linker.requestBinding("members/com.dortara.presenter.active_event.base.PresenterFragment", PollResultsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into injectMembersBindings because every value is set on a field rather
    // than passed to a constructor.
    injectMembersBindings.add(pollResultsController);
    injectMembersBindings.add(pollController);
    injectMembersBindings.add(adapterBuilder);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PollResultsFragment get() {
    PollResultsFragment result = new PollResultsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PollResultsFragment object) {
    object.pollResultsController = pollResultsController.get();
    object.pollController = pollController.get();
    object.adapterBuilder = adapterBuilder.get();
    // Delegating to supertype is what fills the fields declared in PresenterFragment; without this
    // call they stay unset.
    supertype.injectMembers(object);
  }

}
