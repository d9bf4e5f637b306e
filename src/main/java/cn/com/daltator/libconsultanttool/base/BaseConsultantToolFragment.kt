/*
 * Abstract fragment base that adds an injected ActivityDependencies field to BaseFragment. Reading
 * it before injection makes lateinit throw.
 */
package cn.com.daltator.libconsultanttool.base

import cn.com.daltator.libmvvm.arms.base.BaseFragment
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageInfo
import javax.inject.Inject

abstract class BaseConsultantToolFragment<IP : PageInfo, IPC : PageFactory<IP>> : BaseFragment<IP,IPC>() {

	@Inject
	lateinit var imageLoader: ActivityDependencies
}
