/*
 * Declares the Dagger component tree Hilt uses for this app, with SingletonC as the root and each
 * nested subcomponent reached from its parent through a builder module. The chain runs from
 * SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each
 * builder module names its subcomponent and binds that subcomponent's Builder to the matching Hilt
 * builder interface, so Hilt's component managers can create children without knowing these
 * concrete classes. The injector interfaces a component implements decide which app classes it can
 * inject, and its modules list decides which bindings it holds.
 */
package com.drarivio.pati;

import com.drarivio.pati.ui.MainActivity_GeneratedInjector;
import com.drarivio.pati.ui.chat.notice.SystemNoticeActivity_GeneratedInjector;
import com.drarivio.pati.ui.home.HomeFragment_GeneratedInjector;
import com.drarivio.pati.ui.home.friend.HomeFriendsFeedGroupPagerFragment_GeneratedInjector;
import com.drarivio.pati.ui.home.party.HomePartyFragment_GeneratedInjector;
import com.drarivio.pati.ui.home.surprisebox.HomeSurpriseBoxFragment_GeneratedInjector;
import com.drarivio.pati.viewmodel.HomeViewModel_HiltModules;
import com.drarivio.pati.viewmodel.UnityViewModel_HiltModules;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import javax.inject.Singleton;

public final class PatiApplication_HiltComponents {
  /**
   * Private, so the class serves only as a namespace for the nested component types and is never
   * instantiated.
   */
  private PatiApplication_HiltComponents() {
  }

  /**
   * Leaf component for views created with a fragment. It installs no modules, so it sees only
   * bindings inherited from FragmentC and the components above it.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets FragmentC hand out this builder under Hilt's ViewWithFragmentComponentBuilder type,
     * which is the type its ViewWithFragmentComponentBuilderEntryPoint works with.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Fragment-scoped component. The four fragment injector interfaces are what give those fragments
   * an injection method, so a fragment missing from this list cannot be injected here. It builds
   * ViewWithFragmentC through its builder module.
   */
  @dagger.Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector, HomeFriendsFeedGroupPagerFragment_GeneratedInjector, HomePartyFragment_GeneratedInjector, HomeSurpriseBoxFragment_GeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * View component built from ActivityC. Like ViewWithFragmentC, it adds no modules of its own.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewCBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Holds the view model bindings. The BindsModule of HomeViewModel and of UnityViewModel is
   * installed here, while their KeyModule counterparts sit in ActivityRetainedC, so both places
   * must change together when a view model is added or removed.
   */
  @dagger.Subcomponent(
      modules = {
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          UnityViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-scoped component that injects MainActivity and SystemNoticeActivity, builds FragmentC
   * and ViewC, and exposes the default view model factories to activities.
   */
  @dagger.Subcomponent(
      modules = {
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, SystemNoticeActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Retained across activity recreation under ActivityRetainedScoped. It installs ViewModelC's
   * builder and the view model key modules, and ActivityC is created from it.
   */
  @dagger.Subcomponent(
      modules = {
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          UnityViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to the type exposed by the retained component manager's builder
     * entry point, which SingletonC implements.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Service component with no modules and no injector interfaces, so it lists no service for
   * injection.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Component(
      modules = {
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PatiApplication_GeneratedInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
  }
}
