/*
 * Entry point through which the singleton component injects PatiApplication's members; SingletonC
 * implements it.
 */
package com.drarivio.pati;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PatiApplication.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PatiApplication_GeneratedInjector {
  void injectPatiApplication(PatiApplication patiApplication);
}
