/*
 * Holds one shared integer constant, MORE_SHOWING_COUNT, set to 2.
 */
package com.lorrirel.mall.ui.authorize

object AuthorizationConstants {

    val MORE_SHOWING_COUNT = 2

}
