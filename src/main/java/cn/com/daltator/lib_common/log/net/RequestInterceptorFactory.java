/*
 * Lets Dagger build RequestInterceptor from three providers, given in the order handler, config,
 * level; create is a static twin of the constructor. Each get() calls all three providers again
 * and returns a fresh interceptor. Whether instances or their parts are shared therefore depends
 * only on the providers' scopes.
 */
package cn.com.daltator.lib_common.log.net;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 生产 RequestInterceptor 的工厂
 */
public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
    private final Provider<GlobalHttpHandler> handlerProvider;
    private final Provider<LogConfig> configProvider;
    private final Provider<RequestInterceptor.Level> levelProvider;

    public RequestInterceptorFactory(Provider<GlobalHttpHandler> handlerProvider,
            Provider<LogConfig> configProvider, Provider<RequestInterceptor.Level> levelProvider) {
        this.handlerProvider = handlerProvider;
        this.configProvider = configProvider;
        this.levelProvider = levelProvider;
    }

    public static RequestInterceptorFactory create(Provider<GlobalHttpHandler> handlerProvider,
            Provider<LogConfig> configProvider, Provider<RequestInterceptor.Level> levelProvider) {
        return new RequestInterceptorFactory(handlerProvider, configProvider, levelProvider);
    }

    @Override
    public RequestInterceptor get() {
        return new RequestInterceptor(handlerProvider.get(), configProvider.get(), levelProvider.get());
    }
}
