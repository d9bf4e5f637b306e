/*
 * Implements the AppLifecycles hooks as empty methods, so registering it adds no behaviour at
 * attach, create or terminate.
 */
package cn.com.daltator.libconsultanttool.config

import android.app.Application
import android.content.Context
import cn.com.daltator.libmvvm.arms.base.delegate.AppLifecycles

class ConsultantAppDelegate : AppLifecycles {

    override fun onCreate(application: Application) {

    }

    override fun attachBaseContext(base: Context) {

    }

    override fun onTerminate(application: Application) {

    }
}
