/*
 * Callback for receiving the customer-service phone, QQ and email strings in one call.
 */
package com.norlevik.callback;

public interface ComplaintCallback {

	/**
	 * 设置客服信息
	 */
	public void setComplaintInfo(String phone, String qq, String email);
}
