/*
 * Runs the phone-entry step of verification. It binds a fragment-scoped VerifyPhoneViewModel to
 * the layout and gives it the activity-scoped VerifyViewModel, so that state is shared with other
 * screens in the same activity. Watchers on the phone field update the checkPhone flag, apply
 * PhoneNumberTextWatcher and switch the text style between the empty and typed states. Navigation
 * events from the view model are observed through an EventObserver.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.FragmentVerifyPhoneBinding
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyViewModel
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.component.DaggerVerifyPhoneComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libconsultanttool.base.BaseConsultantToolFragment
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.base.createBMViewModelLazy
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews
import kotlinx.android.synthetic.main.fragment_verify_phone.*

class VerifyPhoneFragment : BaseConsultantToolFragment<PageViews, DefaultPageCallBack>() {

    // Scoped to this fragment's own store, so this instance lasts only as long as the fragment
    // does.
    private val vmDelegate = createBMViewModelLazy(VerifyPhoneViewModel::class, {
        viewModelStore
    }, {
        viewModelFactory
    })

    // Scoped to the activity's store, so every fragment in the same activity that asks for
    // VerifyViewModel gets this same instance.
    private val activityVmDelegate  = createBMViewModelLazy(VerifyViewModel::class, {
        requireActivity().viewModelStore
    }, {
        viewModelFactory
    })

    // Builds the component from the shared MainRepoComponent and injects into this fragment.
    override fun setupFragmentComponent(appComponent: AppComponent) = DaggerVerifyPhoneComponent.builder().repoComponent(MainRepoComponent.get()).build().inject(this)

    override fun contentLayout(): Int? = R.layout.fragment_verify_phone

    override fun newPageCallBack(): DefaultPageCallBack = DefaultPageCallBackImpl()

    override fun leftIcon(): Int? = R.drawable.icon_login_back

    override fun titleText(): Int? = R.string.null_title

    private val avm by activityVmDelegate

    private val vm by vmDelegate

    class DefaultPageCallBackImpl : DefaultPageCallBack()

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreatePage() {

        (getBinding() as FragmentVerifyPhoneBinding).apply {
            viewModel         = vm
        }
        /**
         * The fragment view model cannot reach the activity store by itself, so the shared view
         * model is handed over here once both delegates have resolved.
         */
        vm.avm = avm
        et_verify_phone_phone.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // length counts the displayed text, including any characters
                    // PhoneNumberTextWatcher adds, so 12 characters gives false and 13 or more
                    // gives true.
                    vm.checkPhone.value = length >= 13
                }
            }
        })
        vm.navigator.observe(this, EventObserver {
            when (it) {
                TO_VERIFY_CODE -> {
                }
            }
        })

        et_verify_phone_phone.apply {
            addTextChangedListener(PhoneNumberTextWatcher(this))
            // Hint size while empty, larger bold text once something is typed
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        et_verify_phone_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        et_verify_phone_phone.paint.isFakeBoldText = false
                        isEmptyText = true
                        return
                    }
                    // The style changes only on the change from empty to typed. Typing "1" into an
                    // empty field sets 24sp bold, typing "2" next changes nothing, and deleting
                    // everything goes back to 16sp.
                    if (isEmptyText) {
                        et_verify_phone_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                        et_verify_phone_phone.paint.isFakeBoldText = true
                    }
                    isEmptyText = false
                }
            })
        }
    }

    // Starts true so that the first character typed sets the large bold style.
    private var isEmptyText = true

    companion object {
        /**
         * Compared against the values emitted by vm.navigator in onCreatePage.
         */
        const val TO_VERIFY_CODE = "toVerifyCode"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
