/*
 * Supplies SelectMicCell instances to Dagger's object graph and fills their AvatarLoader field.
 * attach must run before get or injectMembers, because it resolves the AvatarLoader binding that
 * both of them read. getDependencies then reports that binding so the graph can check it.
 */
package com.dortara.presenter.active_event.mic;

import com.dortara.shared.utils.ui.AvatarLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SelectMicCell$$InjectAdapter extends Binding<SelectMicCell> implements Provider<SelectMicCell>, MembersInjector<SelectMicCell> {
  private Binding<AvatarLoader> avatarLoader;

  public SelectMicCell$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each call to get builds a new
    // cell.
    super("com.dortara.presenter.active_event.mic.SelectMicCell", "members/com.dortara.presenter.active_event.mic.SelectMicCell", false, SelectMicCell.class);
  }

  @Override public void attach(Linker linker) {
    avatarLoader = (Binding<AvatarLoader>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarLoader", SelectMicCell.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(avatarLoader);
  }

  @Override public SelectMicCell get() {
    SelectMicCell result = new SelectMicCell();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SelectMicCell object) {
    object.avatarLoader = avatarLoader.get();
  }

}
