/*
 * Entry point installed in the activity component; Hilt_MainActivity casts its generated component
 * to this type and calls injectMainActivity to fill a MainActivity's injected members.
 */
package com.drarivio.pati.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {

    void injectMainActivity(MainActivity mainActivity);
}
