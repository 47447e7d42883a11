// Stand-in for the other channel SDK's interface that reports a payment's outcome.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
    void paySusses();

    void payFaild(String result);

    void payCancal();
}
