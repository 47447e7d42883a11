// Stand-in for the other channel SDK's interface that confirms the exit.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
    void GuGameExit();
}
