package com.drarivio.pati.viewmodel;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.e_2;
import g.m.f.i.b_2;
import g.m.f.i.f_2;
import g.m.f.j.f.c_2;
import g.m.g.a_2;
import g.p.d_2;

@a_2(
    topLevelClass = UnityViewModel.class
)
public final class UnityViewModel_HiltModules {
  /**
   * Holds only nested types and is never instantiated.
   */
  private UnityViewModel_HiltModules() {
  }

  @h_2
  @e_2(b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @i_2
    @g.p.e_2
    @c_2.a_2
    public static String provide() {
      // Must equal the fully qualified UnityViewModel name and the string on binds below. Renaming
      // the class means updating both.
      return "com.drarivio.pati.viewmodel.UnityViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @g.a_2
    @d_2
    @g.p.h_2("com.drarivio.pati.viewmodel.UnityViewModel")
    @c_2
    public abstract ViewModel binds(UnityViewModel vm);
  }
}
