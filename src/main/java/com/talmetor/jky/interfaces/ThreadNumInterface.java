/*
 * Single callback, threadcomplete, that passes one int thread value.
 */
package com.talmetor.jky.interfaces;

public interface ThreadNumInterface {

    public void threadcomplete(int thread);
}
