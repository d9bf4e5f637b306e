package cn.com.daltator.libconsultanttool.getui

import com.igexin.sdk.PushService

/**
 * 个推推送服务
 */
class BMPushService : PushService()
