/*
 * Each entrance keeps its fixed number. The numbers run 1 to 9 in declaration order, and
 * reordering the entries leaves them unchanged.
 */
package com.drarivio.pati.ad

/**
 * Where a reward video is watched from. code is the entrance number that the backend's reward
 * video calls take (adViewEntrance, entranceType) and that the tracking events report.
 */
enum class TaskType(val code: Int) {
    HOME(1),
    TASK(2),
    TASK_REWARD(3),
    DAY_TASK(4),
    SIGN_IN_7TH(5),
    SURPRISE_BOX(6),
    SURPRISE_BOX_REDUCE(7),
    WALLET(8),
    QUIT_PARTY(9),
}
