/*
 * Stand-in for Kotlin Android Extensions' synthetic view accessors (kotlinx.android.synthetic, no
 * longer served by any registry): the views of layout activity_main that the code reads, looked up
 * by id in the activity.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import cn.com.daltator.consultanttool.R

/**
 * Looks the view up on every read, where the real synthetic accessors cached it per activity.
 */
val Activity.container_layout: DrawerLayout
    get() = findViewById(R.id.container_layout)
