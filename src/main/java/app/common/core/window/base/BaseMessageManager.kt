package app.common.core.window.base

/**
 * Base of the managers that queue the messages shown in the app's floating windows
 * (FollowMessageManager: the users who just followed). They keep their own queues.
 */
abstract class BaseMessageManager
