package common.kit.util.event

/** Asks a contacts list to reload: 0 the followed list, 2 the group list. */
class RelationEvent(val operation: Int)
