/*
 * Event subclass whose only added state is the index of the finished rhythm task.
 */
package com.alvolio.erp.event.functionEvent;

import com.alvolio.erp.base.BaseEvent;

/**
 * 单个节奏任务演奏完成
 */

public class RhythmFinishEvent extends BaseEvent {
    public int index;

    public RhythmFinishEvent(int index) {
        this.index = index;
    }
}
