package cn.com.daltator.consultanttool.callback;

import android.view.View;

/**
 * Forwards onClick to a handler together with this listener's id.
 */
public final class DelegatingOnClickListener implements View.OnClickListener {

  /**
   * Like View.OnClickListener, but with an added id parameter.
   */
  public interface ViewClickHandler {
    /**
     * id is the value given to the listener's constructor.
     */
    void onViewClick(int id, View view);
  }

  final ViewClickHandler handler;
  final int position;

  public DelegatingOnClickListener(ViewClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    handler.onViewClick(position, view);
  }
}
