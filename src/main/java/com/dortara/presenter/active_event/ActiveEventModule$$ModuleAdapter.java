/*
 * Describes ActiveEventModule to Dagger 1 at runtime. The key list names each class whose members
 * the graph may inject; the module is a library that is not complete, and it contributes no
 * bindings.
 */
package com.dortara.presenter.active_event;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

/**
 * Hand-written adapter for ActiveEventModule, in the shape of the generated ones: injects only,
 * no bindings.
 */
public final class ActiveEventModule$$ModuleAdapter extends ModuleAdapter<ActiveEventModule> {
  /**
   * Each entry is "members/" followed by a fully qualified class name, one for each class in the
   * module's injects list.
   */
  private static final String[] INJECTS = { "members/com.dortara.presenter.active_event.comments.CommentsFragment", "members/com.dortara.presenter.active_event.comments.view.CommentCell", "members/com.dortara.presenter.active_event.polls.RootPollFragment", "members/com.dortara.presenter.active_event.polls.NewPollFragment", "members/com.dortara.presenter.active_event.polls.PollResultsFragment", "members/com.dortara.presenter.active_event.polls.PollResultCell", "members/com.dortara.presenter.active_event.mic.RootMicFragment", "members/com.dortara.presenter.active_event.mic.DisableMicFragment", "members/com.dortara.presenter.active_event.mic.OpenMicFragment", "members/com.dortara.presenter.active_event.mic.SelectMicFragment", "members/com.dortara.presenter.active_event.mic.SelectMicCell" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActiveEventModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, static injections, overrides false,
    // includes, complete false and library true, matching the @Module attributes.
    super(ActiveEventModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ActiveEventModule newModule() {
    return new ActiveEventModule();
  }

  /**
   * Empty because the module declares no provider methods.
   */
  @Override public void getBindings(Map<String, Binding<?>> bindings, ActiveEventModule module) {
  }
}
