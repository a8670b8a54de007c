package com.drarivio.pati.ui.unity

/** The surface callback of a player rebuilt in onStart: the same hand-over of the surface. */
internal class UnityStartSurfaceCallback : UnitySurfaceCallback()
