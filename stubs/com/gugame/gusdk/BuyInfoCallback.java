// Stand-in for the billing SDK's interface through which its server hands the switches to the game.
package com.gugame.gusdk;

public interface BuyInfoCallback {
    void setdrop(int bagA, int bagB, int bagC);

    void setKong(int service, int buy, int view, int popNow);

    void setOtherKong(String phone, String unicom, String telecom);

    void setSound(boolean ret);

    void setMyDlog(int retBg);

    void setMonth(int retPrive);

    void setMianFei(int retMianFei);

    void setHappiness(int providersType, int a, int b);
}
