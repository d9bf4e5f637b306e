/*
 * Holds route path constants, each joining a private module prefix with an activity name, e.g.
 * "/app" + "/LoginActivity" gives "/app/LoginActivity".
 */
package cn.com.daltator.libconsultanttool.arouter

/**
* @desc: 路由参数定义
*/
object RoutePaths {
    private const val appPath:String="/app"
    private const val servicePath:String="/service"

    //main 模块
    const val mainActivityPath:String=appPath+"/MainActivity"
    const val loginActivityPath:String=appPath+"/LoginActivity"
    const val appStartActivityPath:String=appPath+"/AppStartActivity"
}
