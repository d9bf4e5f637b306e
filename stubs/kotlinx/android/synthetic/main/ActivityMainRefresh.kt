/*
 * Stand-in for Kotlin Android Extensions' synthetic view accessors (kotlinx.android.synthetic, no
 * longer served by any registry): the views of layout activity_main_refresh that the code reads,
 * looked up by id in the activity.
 */
package kotlinx.android.synthetic.main.activity_main_refresh

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.consultanttool.R

/**
 * This accessor is also uncached, unlike the real accessors' per-activity view cache.
 */
val Activity.recycler_view: RecyclerView
    get() = findViewById(R.id.recycler_view)
