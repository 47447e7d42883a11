// Stand-in for the billing SDK's interface that hands an order or the exit on to the other SDK.
package com.gugame.gusdk;

public interface OtherSDKCallback {
    void pay(String productName, String price);

    void orherExit();
}
