/*
 * Empty abstract supertype with no state or behaviour of its own.
 */
package com.drarivio.pati.model

abstract class AbsRoomSceneData
