package com.drarivio.pati.exception

/** The permission request ended without an answer (the system delivered no grant results). */
class RequestPermissionException : Exception("permission request interrupted")

/** The user refused a permission that the job needs. */
class RejectPermissionException : Exception("permission rejected")
