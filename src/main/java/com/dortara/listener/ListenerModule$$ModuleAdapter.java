/*
 * Plugs ListenerModule into the Dagger graph by handing over its class, its member-injection keys
 * and its flags, and it builds a fresh module when asked. It adds no bindings of its own, so every
 * dependency of the listed classes has to be bound by other modules.
 */
package com.dortara.listener;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugs them into the application dependency graph.
 */
public final class ListenerModule$$ModuleAdapter extends ModuleAdapter<ListenerModule> {
  /**
   * Each "members/" key names a class whose fields the graph may inject, one entry per class in
   * the module's injects array.
   */
  private static final String[] INJECTS = { "members/com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment", "members/com.dortara.listener.ui.event.ListenerEventActivity", "members/com.dortara.listener.ui.event.CommentingFormFragment", "members/com.dortara.listener.ui.event.VoiceCommentRequestFragment", "members/com.dortara.listener.ui.event.FragmentListenerMain", "members/com.dortara.listener.ui.event.PollActivity", "members/com.dortara.listener.ui.event.OpenMicFragment", "members/com.dortara.listener.ui.event.SelectMicFragment", "members/com.dortara.listener.ui.event.CellPollChoise", "members/com.dortara.listener.logic.ListenerEventService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ListenerModule$$ModuleAdapter() {
    // The three booleans are overrides, complete and library, all false as in the module
    // annotation.
    super(ListenerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ListenerModule newModule() {
    return new ListenerModule();
  }
}
