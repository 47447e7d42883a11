package com.norlevik.callback;

/**
 * The SDK passes the pay id of the order being resolved, and GameCallback forwards it to
 * OrderResult.
 */
public interface OrderCallback {

	/**
	 * @param payId 支付的ID
	 */
	public void execute(String payId);
}
