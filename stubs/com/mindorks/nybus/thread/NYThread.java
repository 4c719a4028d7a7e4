// Stand-in for NYBus's delivery thread choice (not served here): the posting thread or the main thread.
package com.mindorks.nybus.thread;

public enum NYThread {
    POSTING, MAIN
}
