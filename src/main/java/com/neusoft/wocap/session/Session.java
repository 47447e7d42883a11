/*
 * Session keeps a private Payload that no shown method reads, and release does nothing.
 */
package com.neusoft.wocap.session;

public class Session {

    private Payload payload;

    public void release(){}

}
