/*
 * Exposes EventBus's default singleton so posters and subscribers share one bus.
 */
package com.elsazo.buildshop.event

import org.greenrobot.eventbus.EventBus

object Event {
    fun getInstance(): EventBus {
        return EventBus.getDefault()
    }
}
