/*
 * Callbacks shared by both observer kinds: a completion signal and the logout switch for 401
 * responses.
 */
package com.lorrirel.mall.network.response;

public interface IResponse {
    void onComplete();

    boolean isLogoutEnabled();
}
