/*
 * Dagger binding for the voice service. attach resolves the EventBus binding and the
 * InjectingService members binding through the linker, and get constructs the service and injects
 * it. injectMembers sets eventBus and then runs the superclass injection. attach must run before
 * get or injectMembers, since both read the bindings it fills.
 */
package com.dortara.voicecommenting.service;

import com.lorbeza.spares.service.InjectingService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@link VoiceCommentingService} and injects its {@link javax.inject.Inject Inject} fields.
 */
public final class VoiceCommentingService$$InjectAdapter extends Binding<VoiceCommentingService>
    implements Provider<VoiceCommentingService>, MembersInjector<VoiceCommentingService> {
  private Binding<EventBus> eventBus;
  private Binding<InjectingService> supertype;

  public VoiceCommentingService$$InjectAdapter() {
    // Arguments are the provide key, the members key, false for a non-singleton binding, and the
    // bound class.
    super("com.dortara.voicecommenting.service.VoiceCommentingService", "members/com.dortara.voicecommenting.service.VoiceCommentingService", false, VoiceCommentingService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", VoiceCommentingService.class, getClass().getClassLoader());
    // The members key asks only for injection of the superclass's fields, not for a way to
    // construct it.
    supertype = (Binding<InjectingService>) linker.requestBinding("members/com.lorbeza.spares.service.InjectingService", VoiceCommentingService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because the service is injected through fields; no constructor
    // dependencies are added to getBindings.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VoiceCommentingService get() {
    VoiceCommentingService result = new VoiceCommentingService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VoiceCommentingService object) {
    // Sets this class's own field first and then the superclass fields; eventBus is
    // package-private, which lets this same-package adapter assign it directly.
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }

}
