/*
 * Plain data holder pairing a duration with an index, both public and mutable.
 */
package com.alvolio.erp.event.functionEvent;

public class PracticeTime {
   public long duration;//时间
    public int index;

    public PracticeTime(long duration, int index) {
        this.duration=duration;
        this.index = index;
    }
}
