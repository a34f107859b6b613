/*
 * Stand-in for the repackaged event bus com.qg.eventbus: the thread a handler runs on, named as in
 * org.greenrobot:eventbus.
 */
package com.qg.eventbus;

public enum ThreadMode {
    /**
     * Only MAIN here; greenrobot also has POSTING, MAIN_ORDERED, BACKGROUND and ASYNC.
     */
    MAIN
}
