/*
 * Maps the group name app to ARouter$$Group$$app, the class that registers that group's routes;
 * the key must match the group string in those RouteMeta entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root, as arouter-compiler writes it for AROUTER_MODULE_NAME "app": the one
 * group of the app's @Route paths.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("app", ARouter$$Group$$app.class);
    }
}
