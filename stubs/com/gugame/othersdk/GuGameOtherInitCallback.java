// Stand-in for the other channel SDK's init interface: it asks the game to deliver a paid order.
package com.gugame.othersdk;

public interface GuGameOtherInitCallback {
    boolean payQuery_2(String objektChargeCodeName, boolean isExist);
}
