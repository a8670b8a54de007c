package com.drarivio.pati;

@g.m.e_2(g.m.h.a_2.class)
@g.m.g.a_2(
    topLevelClass = PatiApplication.class
)
@g.m.i.e_2
public interface PatiApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the application is injected from the singleton component.
   */
  void injectPatiApplication(PatiApplication patiApplication);
}
