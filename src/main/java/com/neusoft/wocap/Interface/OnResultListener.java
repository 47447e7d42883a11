package com.neusoft.wocap.Interface;

/**
 * Callback that hands a page's response back together with the source page and transaction ID it
 * came from.
 */
public interface OnResultListener {
    /**
     * @param srcPage 源页面
     * @param transId 事务ID
     * @param msg 响应信息
     */
    void onPageResult(String srcPage, String transId, String msg);
}
