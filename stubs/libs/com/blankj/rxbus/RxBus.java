// Stand-in for RxBus: an in-process event bus delivering on the main thread to subscriptions of the same tag and event type.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, tag, callback));
    }

    public void post(Object event, String tag) {
        final List<Subscription> receivers = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.accepts(event, tag)) {
                receivers.add(subscription);
            }
        }
        mainHandler.post(() -> {
            for (Subscription subscription : receivers) {
                if (subscriptions.contains(subscription)) {
                    subscription.deliver(event);
                }
            }
        });
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> eventType;

        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.eventType = eventTypeOf(callback);
        }

        boolean accepts(Object event, String postTag) {
            return (tag == null ? postTag == null : tag.equals(postTag)) && eventType.isInstance(event);
        }

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            ((Callback<Object>) callback).onEvent(event);
        }

        private static Class<?> eventTypeOf(Callback<?> callback) {
            for (Class<?> c = callback.getClass(); c != null && c != Callback.class; c = c.getSuperclass()) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Callback.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof Class) {
                        return (Class<?>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                    break;
                }
            }
            return Object.class;
        }
    }
}
