/*
 * Fills ARouter's route map with the three app activities. Each path key maps to a RouteMeta
 * naming the activity class, the same path and the group app. Every path starts with /app/, so it
 * belongs to the group that ARouter$$Root$$app maps to this class. A key and the path inside its
 * RouteMeta must stay equal.
 */
package com.alibaba.android.arouter.routes;

import cn.com.daltator.consultanttool.module.appstart.AppStartActivity;
import cn.com.daltator.consultanttool.module.login.login.LoginActivity;
import cn.com.daltator.consultanttool.module.main.MainActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "app" route group, as arouter-compiler writes it from the activities' @Route paths.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/AppStartActivity", RouteMeta.build(RouteType.ACTIVITY, AppStartActivity.class, "/app/AppStartActivity", "app", null, -1, -2147483648));
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/LoginActivity", "app", null, -1, -2147483648));
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/MainActivity", "app", null, -1, -2147483648));
    }
}
