/*
 * Application subclass that stores itself in a static field in onCreate so any code can reach it
 * through getInstance. Its property methods all delegate to AppConfig for this context, which
 * getAppId uses to keep a generated identifier across calls.
 */
package com.talmetor.jky.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.Properties;
import java.util.UUID;

/**
 * 全局应用程序类：用于保存和调用全局应用配置
 */
public class AppContext extends BaseApplication {

	/**
	 * Stays null until Android creates the application and onCreate runs.
	 */
	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned after super.onCreate so BaseApplication's own setup finishes before the
		// instance becomes reachable.
		instance = this;

		init();
	}

	public static AppContext getInstance() {
		return instance;
	}

	public boolean containsProperty(String key) {
		Properties props = getProperties();
		return props.containsKey(key);
	}

	public void setProperties(Properties ps) {
		AppConfig.getAppConfig(this).set(ps);
	}

	public Properties getProperties() {
		return AppConfig.getAppConfig(this).get();
	}

	public void setProperty(String key, String value) {
		AppConfig.getAppConfig(this).set(key, value);
	}

	public String getProperty(String key) {
		return AppConfig.getAppConfig(this).get(key);
	}

	public void removeProperty(String... key) {
		AppConfig.getAppConfig(this).remove(key);
	}

	/**
	 * 获取App安装包信息
	 */
	public PackageInfo getPackageInfo() {
		// If the package lookup fails, an empty PackageInfo is returned instead of null. Callers
		// then see default field values rather than a crash.
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		if (info == null) {
			info = new PackageInfo();
		}
		return info;
	}

	private void init() {
	}

	/**
	 * 获取App唯一标识
	 */
	public String getAppId() {
		// The first call generates a random UUID and stores it under APP_UNIQUEID. Later calls
		// return the stored value until that property is removed.
		String uniqueID = getProperty("APP_UNIQUEID");
		if (StringUtils.isEmpty(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			setProperty("APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	/**
	 * 清除Cookie
	 */
	public void cleanCookie() {
		// The cookie is kept as an ordinary AppConfig property, so clearing it means removing that
		// key.
		removeProperty("cookie");
	}

}
