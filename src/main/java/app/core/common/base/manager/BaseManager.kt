package app.core.common.base.manager

/** Common base of the app's managers. */
abstract class BaseManager
