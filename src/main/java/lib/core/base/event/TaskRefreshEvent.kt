package lib.core.base.event

/** Asks the task lists to reload. */
class TaskRefreshEvent
