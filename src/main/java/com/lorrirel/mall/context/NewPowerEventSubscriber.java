/*
 * Callback contract for objects registered through NewPowerEventManager to receive events.
 */
package com.lorrirel.mall.context;

public interface NewPowerEventSubscriber {

    void onMessageEvent(NewPowerEventEntity entity);
}
