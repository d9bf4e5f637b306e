/*
 * Ties the test lifecycle to AppTestSupport. The server starts once before a class's tests and
 * stops after them, and startApp runs before every test. A subclass overriding setUp must call
 * super, or startApp is skipped.
 */
package cn.com.daltator.consultanttool

import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass

/**
 * A test of the app against the backend stand-in: one stand-in per test class, and each test's
 * app started as the host starts it.
 */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppTestSupport.stopBackend()
    }

    @Before
    open fun setUp() = AppTestSupport.startApp()
}
