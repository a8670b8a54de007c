/*
 * Entry point that Hilt installs in the fragment component; Hilt_HomeSurpriseBoxFragment casts its
 * component to this interface to inject HomeSurpriseBoxFragment.
 */
package com.drarivio.pati.ui.home.surprisebox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
   topLevelClass = HomeSurpriseBoxFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeSurpriseBoxFragment_GeneratedInjector {
   void injectHomeSurpriseBoxFragment(HomeSurpriseBoxFragment fragment);
}
