/*
 * A subclass of JPush's JCommonService that adds no behaviour.
 */
package com.lorrirel.mall.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
