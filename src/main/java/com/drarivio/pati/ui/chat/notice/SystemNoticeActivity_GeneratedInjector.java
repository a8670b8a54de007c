/*
 * Hilt entry point in the activity component; Hilt_SystemNoticeActivity casts its generated
 * component to this interface and calls injectSystemNoticeActivity to inject a
 * SystemNoticeActivity's members.
 */
package com.drarivio.pati.ui.chat.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = SystemNoticeActivity.class
)
@GeneratedEntryPoint
public interface SystemNoticeActivity_GeneratedInjector {

    void injectSystemNoticeActivity(SystemNoticeActivity systemNoticeActivity);
}
