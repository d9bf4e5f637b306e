package cn.com.daltator.consultanttool.module.main

import cn.com.daltator.consultanttool.repo.data.Menu
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-advice closure: state holds the activity, the menu and the join point
public class MainActivityMenuClosure(args: Array<Any?>) : AroundClosure(args) {

    /**
     * The state order must match the advice: 0 is the activity, 1 the menu, 2 the join point. Any
     * other order makes the casts fail.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        MainActivity.invokeClickMenu(state[0] as MainActivity, state[1] as Menu, state[2] as JoinPoint)
        return null
    }
}
