/*
 * Dagger scope: annotated bindings are kept once per component declared with it.
 */
package cn.com.daltator.libmvvm.arms.di.scope

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
