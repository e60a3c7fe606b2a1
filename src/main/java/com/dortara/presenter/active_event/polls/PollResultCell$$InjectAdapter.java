/*
 * Supplies PollResultCell instances to Dagger. attach looks up the Context binding by its key,
 * getDependencies reports it as a member-injection dependency, and get builds a cell with the
 * no-argument constructor and then fills its context field through injectMembers. attach must run
 * before get or injectMembers, because the context binding is null until then.
 */
package com.dortara.presenter.active_event.polls;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PollResultCell$$InjectAdapter extends Binding<PollResultCell> implements Provider<PollResultCell>, MembersInjector<PollResultCell> {
  private Binding<Context> context;

  public PollResultCell$$InjectAdapter() {
    super("com.dortara.presenter.active_event.polls.PollResultCell", "members/com.dortara.presenter.active_event.polls.PollResultCell", false, PollResultCell.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", PollResultCell.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
  }

  @Override
  public PollResultCell get() {
    PollResultCell result = new PollResultCell();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PollResultCell object) {
    object.context = context.get();
  }

}
