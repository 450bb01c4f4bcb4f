package com.talmetor.jky.interfaces;

public interface ICallbackResult {
	
	/**
	 * 界面回馈控制器
	 * 
	 * @param object
	 *            需要回馈的数据实体
	 */
	public void OnBackResult(Object object);
	
}
