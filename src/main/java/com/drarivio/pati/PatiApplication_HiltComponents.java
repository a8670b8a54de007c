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

/**
 * Holder for the component tree only; it cannot be instantiated.
 */
public final class PatiApplication_HiltComponents {
  private PatiApplication_HiltComponents() {
  }

  @g.k_2
  @g.m.f.o.f_2
  public abstract static class ViewWithFragmentC implements g.m.f.i.g_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.g_2 {
    }
  }

  /**
   * Each builder module lists one component as a subcomponent and binds its Builder. A parent
   * includes that module to create the child.
   */
  @g.h_2(
      subcomponents = ViewWithFragmentC.class
  )
  @g.m.j.b_2
  public interface ViewWithFragmentCBuilderModule {
    @g.a_2
    g.m.f.j.c.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Adding an injected fragment means adding its _GeneratedInjector to this implements list.
   */
  @g.k_2(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @g.m.f.o.c_2
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector, HomeFriendsFeedGroupPagerFragment_GeneratedInjector, HomePartyFragment_GeneratedInjector, HomeSurpriseBoxFragment_GeneratedInjector, g.m.f.i.c_2, g.m.f.j.f.a_2.c_2, ViewComponentManager.b_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.c_2 {
    }
  }

  @g.h_2(
      subcomponents = FragmentC.class
  )
  @g.m.j.b_2
  public interface FragmentCBuilderModule {
    @g.a_2
    g.m.f.j.c.c_2 bind(FragmentC.Builder builder);
  }

  @g.k_2
  @g.m.f.o.f_2
  public abstract static class ViewC implements g.m.f.i.e_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.e_2 {
    }
  }

  @g.h_2(
      subcomponents = ViewC.class
  )
  @g.m.j.b_2
  public interface ViewCBuilderModule {
    @g.a_2
    g.m.f.j.c.e_2 bind(ViewC.Builder builder);
  }

  /**
   * Each view model appears twice, with BindsModule here and KeyModule in ActivityRetainedC. A new
   * view model needs both entries.
   */
  @g.k_2(
      modules = {
          g.m.f.j.f.f_2.class,
          HomeViewModel_HiltModules.BindsModule.class,
          UnityViewModel_HiltModules.BindsModule.class
      }
  )
  @g.m.f.o.e_2
  public abstract static class ViewModelC implements g.m.f.i.f_2, HiltViewModelFactory.c_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.f_2 {
    }
  }

  @g.h_2(
      subcomponents = ViewModelC.class
  )
  @g.m.j.b_2
  public interface ViewModelCBuilderModule {
    @g.a_2
    g.m.f.j.c.f_2 bind(ViewModelC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC. It creates FragmentC and ViewC through their builder modules, and
   * injects the activities listed in its implements list.
   */
  @g.k_2(
      modules = {
          f.q.b.w.a.a_2.class,
          f.q.b.w.a.c_2.class,
          g.m.f.j.i.f_2.class,
          g.m.f.j.f.d_2.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @g.m.f.o.b_2
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, SystemNoticeActivity_GeneratedInjector, g.m.f.i.a_2, g.m.f.j.f.a_2.a_3, g.m.f.j.f.e_2, g.m.f.j.g.g_2.a_2, ViewComponentManager.a_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.a_2 {
    }
  }

  @g.h_2(
      subcomponents = ActivityC.class
  )
  @g.m.j.b_2
  public interface ActivityCBuilderModule {
    @g.a_2
    g.m.f.j.c.a_2 bind(ActivityC.Builder builder);
  }

  /**
   * Holds ActivityC and ViewModelC, so view models are created from this component, not from an
   * activity's.
   */
  @g.k_2(
      modules = {
          g.m.f.j.g.j_2.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          UnityViewModel_HiltModules.KeyModule.class
      }
  )
  @g.m.f.o.a_2
  public abstract static class ActivityRetainedC implements g.m.f.i.b_2, g.m.f.j.g.a_2.a_3, g.m.f.j.g.i_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.b_2 {
    }
  }

  @g.h_2(
      subcomponents = ActivityRetainedC.class
  )
  @g.m.j.b_2
  public interface ActivityRetainedCBuilderModule {
    @g.a_2
    g.m.f.j.c.b_2 bind(ActivityRetainedC.Builder builder);
  }

  @g.k_2
  @g.m.f.o.d_2
  public abstract static class ServiceC implements g.m.f.i.d_2, g.m.i.b_2 {
    @g.k_2.a_2
    public interface Builder extends g.m.f.j.c.d_2 {
    }
  }

  @g.h_2(
      subcomponents = ServiceC.class
  )
  @g.m.j.b_2
  public interface ServiceCBuilderModule {
    @g.a_2
    g.m.f.j.c.d_2 bind(ServiceC.Builder builder);
  }

  /**
   * Root of the tree: ActivityRetainedC and ServiceC hang from here, and it injects the
   * application itself.
   */
  @g.d_2(
      modules = {
          g.m.f.j.i.c_2.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PatiApplication_GeneratedInjector, g.m.f.j.g.h_2, g.m.f.j.g.k_2.a_2, g.m.h.a_2, g.m.i.b_2 {
  }
}
