/*
 * A two-constant ordering switch: ASC is declared first, so its ordinal is 0 and the ordinal of
 * DES is 1.
 */
package com.drarivio.pati.viewmodel

/**
 * 消息顺序，顺序和倒序
 */
enum class MsgSort {
    ASC, DES;
}
