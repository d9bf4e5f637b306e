/*
 * The code entry page of the recovery graph, binding two view models into one layout: vm from this
 * fragment's store and avm from the activity's, which VerifyActivity has already created.
 * onCreatePage fills vm from the PHONE and VERIFY_CODE arguments and passes each completed code to
 * vm.toVerify. It opens NewPwdActivity when vm's navigator sends TO_RESET_PWD_PAGE.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode

import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.FragmentVerifyCodeBinding
import cn.com.daltator.consultanttool.module.login.settingpwd.NewPwdActivity
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel
import cn.com.daltator.consultanttool.module.login.verifycode.verifycode.component.DaggerVerifyCodeComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libconsultanttool.base.BaseConsultantToolFragment
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libmvvm.base.createBMViewModelLazy
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews

/**
 * 输入验证码：输满后校验，通过则进入设置新密码页面
 */
class VerifyCodeFragment : BaseConsultantToolFragment<PageViews, DefaultPageCallBack>() {

    /**
     * Scoped to this fragment's own store, so it lives only as long as this page.
     */
    private val vm by createBMViewModelLazy(VerifyCodeViewModel::class, { viewModelStore }, { viewModelFactory })

    // The activity made this one; this fragment's factory does not know it.
    private val avm by createBMViewModelLazy(VerifyViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    /** 最近一次输入并提交校验的验证码 */
    private var typedCode: String? = null

    override fun setupFragmentComponent(appComponent: AppComponent) =
        DaggerVerifyCodeComponent.builder().mainRepoComponent(MainRepoComponent.get()).build().inject(this)

    override fun contentLayout(): Int? = R.layout.fragment_verify_code

    override fun newPageCallBack(): DefaultPageCallBack = DefaultPageCallBack()

    override fun leftIcon(): Int? = R.drawable.icon_login_back

    override fun titleText(): Int? = R.string.null_title

    override fun onCreatePage() {
        val binding = getBinding() as FragmentVerifyCodeBinding
        binding.verifyCodeViewModel = vm
        binding.verifyViewModel = avm
        // With the view lifecycle owner, the layout observes LiveData and stops when the view is
        // destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives vm the shared instance as well.
        vm.avm = avm
        // Both arguments are null when missing.
        vm.phone.value = arguments?.getString("PHONE")
        vm.verifyCode = arguments?.getString("VERIFY_CODE")
        binding.verifyCodeView.onComplete = { code ->
            typedCode = code
            vm.toVerify(code)
        }
        // Observed on the view lifecycle so a recreated view does not add a second observer;
        // strings other than TO_RESET_PWD_PAGE are ignored.
        vm.navigator.observe(viewLifecycleOwner, EventObserver {
            // Passes the last code typed, not VERIFY_CODE from the arguments; it is null if no
            // code has been completed yet.
            if (it == "TO_RESET_PWD_PAGE") NewPwdActivity.start(requireContext(), vm.phone.value, typedCode)
        })
    }
}
