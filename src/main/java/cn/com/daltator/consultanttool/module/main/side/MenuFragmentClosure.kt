package cn.com.daltator.consultanttool.module.main.side

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-advice closure: state holds the fragment and the join point
public class MenuFragmentClosure(args: Array<Any?>) : AroundClosure(args) {

    /**
     * The state must hold the MenuFragment at index 0 and the join point at index 1.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        MenuFragment.doUpdateCheck(state[0] as MenuFragment, state[1] as JoinPoint)
        return null
    }
}
