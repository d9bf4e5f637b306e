/*
 * Bundles click and long-click handling for a view into one callback.
 */
package bluemoon.com.lib_x5.listener;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
    void onLongClick(View view);
}
