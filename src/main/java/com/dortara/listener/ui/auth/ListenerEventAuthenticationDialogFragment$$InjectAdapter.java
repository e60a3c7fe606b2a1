package com.dortara.listener.ui.auth;

import com.dortara.shared.utils.ui.ProgressDialogWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation that also implements
 * {@code dagger.MembersInjector}. This binding injects the annotated fields
 * of {@code com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment}, via {@code @Inject} annotations,
 * and the fields of its superclasses. You can use this {@code Binding} standalone to
 * return a members-injector, or use it within a {@code Binding} or
 * {@code dagger.internal.StaticInjection} to inject fields.
 */
public final class ListenerEventAuthenticationDialogFragment$$InjectAdapter
    extends Binding<ListenerEventAuthenticationDialogFragment>
    implements Provider<ListenerEventAuthenticationDialogFragment>, MembersInjector<ListenerEventAuthenticationDialogFragment> {
  private Binding<ProgressDialogWrapper> progressDialogWrapper;

  public ListenerEventAuthenticationDialogFragment$$InjectAdapter() {
    // The first key lets get() provide instances and the second serves field injection. false
    // means each get() returns a new object.
    super("com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment", "members/com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment", false, ListenerEventAuthenticationDialogFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    progressDialogWrapper = (Binding<ProgressDialogWrapper>) linker.requestBinding("com.dortara.shared.utils.ui.ProgressDialogWrapper", ListenerEventAuthenticationDialogFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(progressDialogWrapper);
  }

  @Override
  public ListenerEventAuthenticationDialogFragment get() {
    // Built through the no-argument constructor, so appRouter and the arguments bundle stay unset;
    // only newInstance sets them.
    ListenerEventAuthenticationDialogFragment result = new ListenerEventAuthenticationDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ListenerEventAuthenticationDialogFragment object) {
    object.progressDialogWrapper = progressDialogWrapper.get();
  }

}
