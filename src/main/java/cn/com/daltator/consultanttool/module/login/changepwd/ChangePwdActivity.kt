/*
 * Screen for changing the password. Dagger injection supplies the view-model factory, and
 * ChangePwdViewModel is created lazily and bound to the layout. Observers recompute vm.check
 * whenever either password changes. A FINISH navigation event ends the screen with RESULT_OK, and
 * the companion offers plain and for-result launches.
 */
package cn.com.daltator.consultanttool.module.login.changepwd

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.ActivityChangePwdBinding
import cn.com.daltator.consultanttool.module.login.changepwd.di.DaggerChangePwdComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.base.ViewModelLazy
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews

class ChangePwdActivity :
    BaseConsultantActivity<PageViews, DefaultPageCallBack>(){

    /**
     * The store and factory lambdas run only on first access of value, so injection in
     * setupActivityComponent must have set viewModelFactory before vm is read.
     */
    private val viewModelLazy  = ViewModelLazy(
        this,
        ChangePwdViewModel::class,
        { viewModelStore },
        { viewModelFactory })

    private val vm
        get() = viewModelLazy.value

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChangePwdComponent.builder()
            .repoComponent(MainRepoComponent.get())
            .build()
            .inject(this)
    }

    override fun contentLayout(): Int? = R.layout.activity_change_pwd

    override fun onCreatePage() {
        (getDataBinding() as ActivityChangePwdBinding).viewModel = vm
        vm.navigator.observe(this,EventObserver{
            when (it) {
                FINISH -> {
                    // Reports success, so a caller that used startForResult receives RESULT_OK
                    // with its requestCode.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })

        // The submit button is only enabled once both passwords are present and the old one has at least 8 characters
        vm.sourcePwd.observe(
            this,
            Observer<String> {
                // While newPwd is still null, check keeps its previous value. For example,
                // sourcePwd abcdefgh (8 chars) with newPwd x gives true, while 7 chars gives
                // false.
                vm.newPwd.value?.let { it1 ->
                    vm.check.value = it.length >= 8 && it1.isNotEmpty()
                }
            }
        )
        vm.newPwd.observe(
            this,
            Observer<String> {
                // Mirror of the sourcePwd observer, so check stays current whichever field the
                // user edits last.
                vm.sourcePwd.value?.let { sourcePwd ->
                    vm.check.value = it.isNotEmpty() && sourcePwd.length >= 8
                }
            }
        )
    }

    override fun leftIcon(): Int? = R.drawable.icon_login_back

    override fun newPageCallBack(): DefaultPageCallBack {
        return ChangePwdPageCallBack()
    }

    override fun titleText(): Int? = R.string.txt_change_pwd_title

    companion object{
        const val TO_LOGIN = "toLogin"
        const val FINISH = "FINISH"

        fun start(context: Context){
            context.startActivity(
                Intent(
                    context,
                    ChangePwdActivity::class.java
                )
            )
        }

        /**
         * Uses the fragment's host activity as the intent context, and the result returns to the
         * fragment with requestCode.
         */
        fun startForResult(fragment: Fragment, requestCode: Int){
            fragment.startActivityForResult(
                Intent(
                    fragment.activity,
                    ChangePwdActivity::class.java
                ), requestCode
            )
        }
    }

    class ChangePwdPageCallBack : DefaultPageCallBack()
}
