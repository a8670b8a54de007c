/*
 * Entry point on the fragment component whose single method injects HomePartyFragment's fields
 * during attach.
 */
package com.drarivio.pati.ui.home.party;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomePartyFragment.class)
@GeneratedEntryPoint
public interface HomePartyFragment_GeneratedInjector {
    void injectHomePartyFragment(HomePartyFragment homePartyFragment);
}
