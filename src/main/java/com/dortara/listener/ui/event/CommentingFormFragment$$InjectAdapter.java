package com.dortara.listener.ui.event;

import com.dortara.shared.utils.KeyboardHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation that also implements
 * {@code dagger.MembersInjector}. This binding injects the annotated fields
 * of {@code com.dortara.listener.ui.event.CommentingFormFragment}, via {@code @Inject} annotations,
 * and the fields of its superclasses. You can use this {@code Binding} standalone to
 * return a members-injector, or use it within a {@code Binding} or
 * {@code dagger.internal.StaticInjection} to inject fields.
 */
public final class CommentingFormFragment$$InjectAdapter extends Binding<CommentingFormFragment>
    implements Provider<CommentingFormFragment>, MembersInjector<CommentingFormFragment> {
  private Binding<KeyboardHelper> keyboardHelper;
  private Binding<ListenerEventFragment> supertype;

  public CommentingFormFragment$$InjectAdapter() {
    // The provide key and the members key. false means each get() returns a new object.
    super("com.dortara.listener.ui.event.CommentingFormFragment", "members/com.dortara.listener.ui.event.CommentingFormFragment", false, CommentingFormFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    keyboardHelper = (Binding<KeyboardHelper>) linker.requestBinding("com.dortara.shared.utils.KeyboardHelper", CommentingFormFragment.class, getClass().getClassLoader());
    // ListenerEventFragment's members binding is requested without requiring it to have @Inject
    // fields of its own.
    supertype = (Binding<ListenerEventFragment>) linker.requestBinding("members/com.dortara.listener.ui.event.ListenerEventFragment", CommentingFormFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(keyboardHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentingFormFragment get() {
    // Built through the no-argument constructor, then injected like any other instance.
    CommentingFormFragment result = new CommentingFormFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentingFormFragment object) {
    // This class's field is set first, then the superclass fields through ListenerEventFragment's
    // binding.
    object.keyboardHelper = keyboardHelper.get();
    supertype.injectMembers(object);
  }

}
