/*
 * Entry point installed in FragmentComponent that fills HomeFriendsFeedGroupPagerFragment's
 * injected fields when its base class calls it during attach.
 */
package com.drarivio.pati.ui.home.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFriendsFeedGroupPagerFragment.class)
@GeneratedEntryPoint
public interface HomeFriendsFeedGroupPagerFragment_GeneratedInjector {
    void injectHomeFriendsFeedGroupPagerFragment(HomeFriendsFeedGroupPagerFragment homeFriendsFeedGroupPagerFragment);
}
