/*
 * Subclasses the push library's common service without adding anything.
 */
package com.torriro.workshop.tool;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
