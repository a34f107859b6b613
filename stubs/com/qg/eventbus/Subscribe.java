/*
 * Stand-in for the repackaged event bus com.qg.eventbus: marks an event handler. EventBus hands the
 * handlers on to org.greenrobot:eventbus.
 */
package com.qg.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * No default here, and there is no sticky or priority setting, unlike greenrobot's Subscribe,
     * which defaults to POSTING.
     */
    ThreadMode threadMode();
}
