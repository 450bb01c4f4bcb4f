/*
 * Empty subclass of the JPush common service, inheriting all its behavior.
 */
package com.talmetor.jky.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
