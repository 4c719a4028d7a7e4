// Stand-in for the NYBus event bus (not served here): a small working bus. An object registers on
// channels; a post on a channel calls each registered object's @Subscribe methods that name that
// channel and take the posted event's type, on the posting thread or, for NYThread.MAIN, the main thread.
package com.mindorks.nybus;

import android.os.Handler;
import android.os.Looper;

import com.mindorks.nybus.annotation.Subscribe;
import com.mindorks.nybus.thread.NYThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registration records channels per object by identity, so two equal but distinct objects register
 * apart. Post gathers, under the bus lock, every registered object on the channel whose annotated
 * one-argument methods name that channel and accept the event, matching primitive parameters
 * through their boxed types, and runs those calls after releasing the lock. Each call checks
 * registration again when it runs, so an object unregistered before a main-thread call executes
 * misses it. Subscriber methods, found up the superclass chain, are cached per class.
 */
public class NYBus {

    public static final String DEFAULT_CHANNEL = "default";

    private static final NYBus INSTANCE = new NYBus();

    private final Map<Object, Set<String>> registrations = new IdentityHashMap<>();
    private final Map<Class<?>, List<Method>> subscriberMethods = new HashMap<>();

    private NYBus() {
    }

    public static NYBus get() {
        return INSTANCE;
    }

    /** Registers the target on the channels given (the default channel when none are). */
    public void register(Object target, String... channelIds) {
        List<String> channels = channelIds.length == 0 ? Arrays.asList(DEFAULT_CHANNEL) : Arrays.asList(channelIds);
        synchronized (this) {
            Set<String> set = registrations.get(target);
            if (set == null) {
                set = new LinkedHashSet<>();
                registrations.put(target, set);
            }
            set.addAll(channels);
        }
    }

    /** Takes the target off the channels given (the default channel when none are). */
    public void unregister(Object target, String... channelIds) {
        List<String> channels = channelIds.length == 0 ? Arrays.asList(DEFAULT_CHANNEL) : Arrays.asList(channelIds);
        synchronized (this) {
            Set<String> set = registrations.get(target);
            if (set == null) return;
            set.removeAll(channels);
            if (set.isEmpty()) registrations.remove(target);
        }
    }

    public synchronized boolean isRegistered(Object target, String channelId) {
        Set<String> set = registrations.get(target);
        return set != null && set.contains(channelId);
    }

    public void post(Object event) {
        post(event, DEFAULT_CHANNEL);
    }

    public void post(Object event, String channelId) {
        if (event == null) return;
        List<Object[]> deliveries = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, Set<String>> entry : registrations.entrySet()) {
                if (!entry.getValue().contains(channelId)) continue;
                for (Method method : methodsOf(entry.getKey().getClass())) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (Arrays.asList(subscribe.channelId()).contains(channelId)
                            && boxed(method.getParameterTypes()[0]).isInstance(event)) {
                        deliveries.add(new Object[]{entry.getKey(), method, subscribe.threadType()});
                    }
                }
            }
        }
        for (Object[] delivery : deliveries) {
            Object target = delivery[0];
            Method method = (Method) delivery[1];
            Runnable call = () -> {
                if (isRegistered(target, channelId)) invoke(target, method, event);
            };
            if (delivery[2] == NYThread.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(call);
            } else {
                call.run();
            }
        }
    }

    private List<Method> methodsOf(Class<?> type) {
        List<Method> methods = subscriberMethods.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            subscriberMethods.put(type, methods);
        }
        return methods;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static void invoke(Object target, Method method, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
