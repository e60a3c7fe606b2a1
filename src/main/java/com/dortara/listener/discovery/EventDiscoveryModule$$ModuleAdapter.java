/*
 * Exposes EventDiscoveryModule's two provider methods to the Dagger graph as bindings keyed by
 * type name. The graph calls getBindings first, then attach on each binding so it can look up its
 * inputs through the Linker, then getDependencies for validation, and only then get. A
 * NetworkObserver needs the JmDNSController binding, which in turn needs P2PConfiguration, so a
 * request for an observer builds a configuration-backed controller first. WifiManager and
 * P2PConfiguration must be bound by other modules.
 */
package com.dortara.listener.discovery;

import android.net.wifi.WifiManager;

import com.dortara.listener.discovery.jmdns.JmDNSController;
import com.dortara.listener.discovery.network_observing.NetworkObserver;
import com.dortara.shared.configuration.P2PConfiguration;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and plugs them into the application dependency graph.
 */
public final class EventDiscoveryModule$$ModuleAdapter extends ModuleAdapter<EventDiscoveryModule> {
  private static final String[] INJECTS = { "members/com.dortara.listener.discovery.EventDiscoveryService", "members/com.dortara.listener.discovery.network_observing.NetworkObserver", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public EventDiscoveryModule$$ModuleAdapter() {
    super(EventDiscoveryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public EventDiscoveryModule newModule() {
    return new EventDiscoveryModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map, EventDiscoveryModule module) {
    // Consumers are matched against these fully qualified type names exactly, so a renamed class
    // needs a matching key here.
    map.put("com.dortara.listener.discovery.jmdns.JmDNSController", new ProvideJmDNSControllerProvidesAdapter(module));
    map.put("com.dortara.listener.discovery.network_observing.NetworkObserver", new ProvideNetworkObserverProvidesAdapter(module));
  }

  /**
   * A {@code Binding<JmDNSController>} implementation which satisfies
   * a dependency on the {@code @Provides JmDNSController EventDiscoveryModule.provideJmDNSController(P2PConfiguration)} method.
   */
  public static final class ProvideJmDNSControllerProvidesAdapter extends Binding<JmDNSController> implements Provider<JmDNSController> {
    private final EventDiscoveryModule module;
    /**
     * Stays null until attach runs, so calling get before attach fails with a
     * NullPointerException.
     */
    private Binding<P2PConfiguration> p2PConfiguration;

    public ProvideJmDNSControllerProvidesAdapter(EventDiscoveryModule module) {
      // A null members key and a false singleton flag mean each get calls the provider method
      // again, so consumers never share a controller through this binding.
      super("com.dortara.listener.discovery.jmdns.JmDNSController", null, false, "com.dortara.listener.discovery.EventDiscoveryModule.provideJmDNSController()");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      p2PConfiguration = (Binding<P2PConfiguration>) linker.requestBinding("com.dortara.shared.configuration.P2PConfiguration", EventDiscoveryModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the configuration here lets the graph confirm it is bound before any controller
      // is built.
      getBindings.add(p2PConfiguration);
    }

    @Override public JmDNSController get() {
      // Fetches the configuration from its binding and passes it to the module method, whose
      // service type then sets up the new controller.
      return module.provideJmDNSController(p2PConfiguration.get());
    }
  }

  /**
   * A {@code Binding<NetworkObserver>} implementation which satisfies
   * a dependency on the {@code @Provides NetworkObserver EventDiscoveryModule.provideNetworkObserver(WifiManager, JmDNSController)} method.
   */
  public static final class ProvideNetworkObserverProvidesAdapter extends Binding<NetworkObserver> implements Provider<NetworkObserver> {
    private final EventDiscoveryModule module;
    private Binding<WifiManager> wifiManager;
    /**
     * Both inputs stay null until attach fills them, as in the controller binding above.
     */
    private Binding<JmDNSController> jmDNSController;

    public ProvideNetworkObserverProvidesAdapter(EventDiscoveryModule module) {
      super("com.dortara.listener.discovery.network_observing.NetworkObserver", null, false, "com.dortara.listener.discovery.EventDiscoveryModule.provideNetworkObserver()");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      wifiManager = (Binding<WifiManager>) linker.requestBinding("android.net.wifi.WifiManager", EventDiscoveryModule.class, getClass().getClassLoader());
      // The controller comes through this module's own binding, registered in getBindings, while
      // WifiManager has to be bound by another module.
      jmDNSController = (Binding<JmDNSController>) linker.requestBinding("com.dortara.listener.discovery.jmdns.JmDNSController", EventDiscoveryModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(wifiManager);
      getBindings.add(jmDNSController);
    }

    @Override public NetworkObserver get() {
      // The Wi-Fi manager is fetched before the controller, and because the controller binding is
      // unscoped, each call yields a new controller and a new observer.
      return module.provideNetworkObserver(wifiManager.get(), jmDNSController.get());
    }
  }
}
