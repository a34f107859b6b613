/*
 * Stand-in for the repackaged event bus com.qg.eventbus: it hands on to org.greenrobot:eventbus,
 * whose index reads the handlers marked with this package's Subscribe.
 */
package com.qg.eventbus;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final org.greenrobot.eventbus.EventBus bus =
            org.greenrobot.eventbus.EventBus.builder().addIndex(EventBus::subscriberInfo).build();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static SubscriberInfo subscriberInfo(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                // Every handler gets priority 0 and is never sticky, as this SubscriberMethodInfo
                // constructor sets. greenrobot's own Subscribe can set both.
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                        org.greenrobot.eventbus.ThreadMode.valueOf(subscribe.threadMode().name())));
            }
        }
        return new SimpleSubscriberInfo(subscriberClass, false, methods.toArray(new SubscriberMethodInfo[0]));
    }
}
