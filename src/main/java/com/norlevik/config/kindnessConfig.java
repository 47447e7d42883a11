/*
 * Holds the game's integer switches, gift-drop values, a float package delay, a gift code and
 * complaint contact strings, each behind a plain getter and setter pair. Every field starts with a
 * built-in default, so a getter returns a value even before anything is set. The complaint phone,
 * QQ and email setters ignore null or empty input and keep the previous value. The same is true of
 * init, which calls all three. Every other setter, including setGiftCode, stores whatever it is
 * given. The class is abstract but declares no abstract method, so a subclass is needed only to
 * create an instance.
 */
package com.norlevik.config;

import android.text.TextUtils;

/**
 * 项目配置类
 *
 */
public abstract class kindnessConfig {

    /**
     * The integer fields from here down default to 0, except mControlExit and mControlFinger,
     * which default to 1. None of their setters checks the range of the value.
     */
    private int mDropGiftA = 0;

    private int mDropGiftB = 0;

    private int mDropGiftC = 0;

    private int mDropGiftD = 0;

    private int mDropGiftE = 0;

    private int mDropGiftFree = 0;

    private int mDropGiftExit = 0;

    private int mHasActivity = 0;

    private int mShowTip = 0;

    private int mShowHDTip = 0;

    private int mControlClose = 0;

    private int mControlBuy = 0;

    private int mControlScreen = 0;

    private int mControlComplaint = 0;

    /**
     * Starts at 1, unlike the other control fields, so getControlExit returns 1 until
     * setControlExit stores something else.
     */
    private int mControlExit = 1;

    /**
     * Also starts at 1, so getControlFinger returns 1 until setControlFinger is called.
     */
    private int mControlFinger = 1;

    // 投诉号码
    private String mComplaintPhone = "0000000";

    // 投诉QQ
    private String mComplaintQQ = "000000";

    // 投诉邮箱
    private String mComplaintEmail = "000000@qq.com";

    // 弹包间隔
    private float mPackageDelay = 1.5f;

    // 弹包类型
    private int mPackageType = 0;

    // 礼包码
    private String mGiftCode = "0000";

    // 显示新手福利icon
    private int mShowNewbieGiftOne = 0;

    // 显示豪华的新手礼包icon
    private int mShowNewbieGiftTwo = 0;

    /**
     * Each argument goes through its own setter, so a null or empty argument keeps the current
     * value. For example, init("", null, x) changes only the email, and only if x is non-empty.
     */
    public void init(String complaintPhone, String complaintQQ,
                     String complaintEmail) {
        setComplaintPhone(complaintPhone);
        setComplaintQQ(complaintQQ);
        setComplaintEmail(complaintEmail);
    }

    public int getDropGiftA() {
        return mDropGiftA;
    }

    public int getDropGiftB() {
        return mDropGiftB;
    }

    public int getDropGiftC() {
        return mDropGiftC;
    }

    public int getDropGiftD() {
        return mDropGiftD;
    }

    public int getDropGiftE() {

        return mDropGiftE;
    }

    public void setDropGiftE(int mDropGiftE) {
        this.mDropGiftE = mDropGiftE;
    }

    public int getDropGiftFree() {
        return mDropGiftFree;
    }

    public int getDropGiftExit() {
        return mDropGiftExit;
    }

    public int getHasActivity() {
        return mHasActivity;
    }

    public int getShowTip() {
        return mShowTip;
    }

    public int getShowHDTip() {
        return mShowHDTip;
    }

    public int getControlBuy() {
        return mControlBuy;
    }

    public int getControlScreen() {
        return mControlScreen;
    }

    public int getControlExit() {
        return mControlExit;
    }

    public void setControlExit(int mControlExit) {
        this.mControlExit = mControlExit;
    }

    public int getControlComplaint() {
        return mControlComplaint;
    }

    public String getComplaintPhone() {
        return mComplaintPhone;
    }

    public String getComplaintQQ() {
        return mComplaintQQ;
    }

    public String getComplaintEmail() {
        return mComplaintEmail;
    }

    public void setDropGiftA(int dropGiftA) {
        this.mDropGiftA = dropGiftA;
    }

    public void setDropGiftB(int dropGiftB) {
        this.mDropGiftB = dropGiftB;
    }

    public void setDropGiftC(int dropGiftC) {
        this.mDropGiftC = dropGiftC;
    }

    public void setDropGiftD(int dropGiftD) {
        this.mDropGiftD = dropGiftD;
    }

    public void setDropGiftFree(int dropGiftFree) {
        this.mDropGiftFree = dropGiftFree;
    }

    public void setDropGiftExit(int dropGiftExit) {
        this.mDropGiftExit = dropGiftExit;
    }

    public void setHasActivity(int hasActivity) {
        this.mHasActivity = hasActivity;
    }

    public void setShowTip(int showTip) {
        this.mShowTip = showTip;
    }

    public void setShowHDTip(int showHDTip) {
        this.mShowHDTip = showHDTip;
    }

    public void setControlBuy(int controlBuy) {
        this.mControlBuy = controlBuy;
    }

    public void setControlScreen(int controlScreen) {
        this.mControlScreen = controlScreen;
    }

    public void setControlComplaint(int controlComplaint) {
        this.mControlComplaint = controlComplaint;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either input leaves the
     * stored phone unchanged. A string of spaces is not empty and is stored as given.
     */
    public void setComplaintPhone(String complaintPhone) {
        if (!TextUtils.isEmpty(complaintPhone)) {
            this.mComplaintPhone = complaintPhone;
        }
    }

    public void setComplaintQQ(String complaintQQ) {
        if (!TextUtils.isEmpty(complaintQQ)) {
            this.mComplaintQQ = complaintQQ;
        }
    }

    public void setComplaintEmail(String complaintEmail) {
        if (!TextUtils.isEmpty(complaintEmail)) {
            this.mComplaintEmail = complaintEmail;
        }
    }

    public float getPackageDelay() {
        return mPackageDelay;
    }

    public int getPackageType() {
        return mPackageType;
    }

    /**
     * Stores any float, including zero or a negative value, without a check.
     */
    public void setPackageDelay(float packageDelay) {
        this.mPackageDelay = packageDelay;
    }

    public void setPackageType(int packageType) {
        this.mPackageType = packageType;
    }

    public int getControlClose() {
        return mControlClose;
    }

    public void setControlClose(int controlClose) {
        this.mControlClose = controlClose;
    }

    public String getGiftCode() {
        return mGiftCode;
    }

    /**
     * Unlike the complaint setters, this stores null or an empty string as given, so getGiftCode
     * can return null afterwards.
     */
    public void setGiftCode(String giftCode) {
        this.mGiftCode = giftCode;
    }

    public int getShowNewbieGiftOne() {
        return mShowNewbieGiftOne;
    }

    public int getShowNewbieGiftTwo() {
        return mShowNewbieGiftTwo;
    }

    public void setShowNewbieGiftOne(int showNewbieGiftOne) {
        this.mShowNewbieGiftOne = showNewbieGiftOne;
    }

    public void setShowNewbieGiftTwo(int showNewbieGiftTwo) {
        this.mShowNewbieGiftTwo = showNewbieGiftTwo;
    }

    public int getControlFinger() {
        return mControlFinger;
    }

    public void setControlFinger(int controlFinger) {
        this.mControlFinger = controlFinger;
    }
}
