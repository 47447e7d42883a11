// Stand-in for the billing SDK's interface that reports a payment's outcome and the end of its init.
package com.gugame.gusdk;

public interface GuGameCallback {
    void paySusses();

    void payFaild();

    void payCancal();

    void onCreateAfter();
}
