/*
 * Small working replacement of the Union SDK's state message: a step number and an argument for
 * one target object.
 */
package com.ucweb.union.base.event.message;

public final class StateMessage {
    private final Object target;
    public final int what;
    public final int arg;

    public StateMessage(Object target, int what, int arg) {
        this.target = target;
        this.what = what;
        this.arg = arg;
    }

    public boolean isTarget(Object object) {
        return target == object;
    }
}
