/*
 * Abstract activity base that adds an injected ActivityDependencies field to BaseActivity. Reading
 * it before injection makes lateinit throw.
 */
package cn.com.daltator.libconsultanttool.base

import cn.com.daltator.libmvvm.arms.base.BaseActivity
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageInfo
import javax.inject.Inject

abstract class BaseConsultantActivity<IP : PageInfo, IPC : PageFactory<IP>> : BaseActivity<IP,IPC>() {

	@Inject
	lateinit var imageLoader: ActivityDependencies
}
