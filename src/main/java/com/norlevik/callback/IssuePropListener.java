package com.norlevik.callback;

/**
 * Implementers do the actual delivery, and callers act on the returned flag.
 */
public interface IssuePropListener {

	/**
	 * 发放道具
	 * @param propId 道具位置
	 * @param isExit 是否是二次弹框道具
	 * @return true 发放成功，告知用户购买成功。  false 发放失败通知用户购买失败
	 */
	public boolean issueProp(String propId, boolean isExit);
}
