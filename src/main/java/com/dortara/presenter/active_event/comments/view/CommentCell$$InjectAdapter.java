/*
 * Supplies CommentCell instances to Dagger's object graph and fills their AvatarLoader field.
 * attach must run before get or injectMembers, because it resolves the AvatarLoader binding that
 * both of them read. getDependencies then reports that binding so the graph can check it.
 */
package com.dortara.presenter.active_event.comments.view;

import com.dortara.shared.utils.ui.AvatarLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentCell$$InjectAdapter extends Binding<CommentCell> implements Provider<CommentCell>, MembersInjector<CommentCell> {
  private Binding<AvatarLoader> avatarLoader;

  public CommentCell$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each call to get builds a new
    // cell.
    super("com.dortara.presenter.active_event.comments.view.CommentCell", "members/com.dortara.presenter.active_event.comments.view.CommentCell", false, CommentCell.class);
  }

  @Override public void attach(Linker linker) {
    avatarLoader = (Binding<AvatarLoader>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarLoader", CommentCell.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(avatarLoader);
  }

  @Override public CommentCell get() {
    CommentCell result = new CommentCell();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CommentCell object) {
    object.avatarLoader = avatarLoader.get();
  }

}
