/*
 * Supplies NoArgTarget objects that need no dependencies. A single shared factory is reached
 * through getInstance, and its get() returns a new NoArgTarget on every call.
 */
package cn.com.daltator.libmvvm.factory;

import dagger.internal.Factory;

/**
 * 主要负责生产 NoArgTarget 对象的工厂
 */
public final class NoDependencyFactory implements Factory<NoArgTarget> {

    /**
     * The holder class loads on the first getInstance call, so the JVM creates INSTANCE lazily and
     * exactly once, with no explicit locking.
     */
    private static final class SingletonHolder {
        private static final NoDependencyFactory INSTANCE = new NoDependencyFactory();
    }

    /**
     * 创建唯一对象
     */
    public static NoDependencyFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    public NoArgTarget get() {
        return newInstance();
    }

    /**
     * 创建该对象
     *
     * @return 返回新的实例
     */
    public static NoArgTarget newInstance() {
        return new NoArgTarget();
    }
}
