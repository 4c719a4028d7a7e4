// Stand-in for NYBus's subscriber annotation (not served here): the channels a method listens on and
// the thread it is called on.
package com.mindorks.nybus.annotation;

import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.thread.NYThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    String[] channelId() default {NYBus.DEFAULT_CHANNEL};

    NYThread threadType() default NYThread.POSTING;
}
