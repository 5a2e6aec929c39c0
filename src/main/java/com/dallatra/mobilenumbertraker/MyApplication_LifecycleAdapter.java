package com.dallatra.mobilenumbertraker;

import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.r_2;

/**
 * Adapter for MyApplication.
 *
 * @see androidx.lifecycle.f_2
 */
public class MyApplication_LifecycleAdapter implements androidx.lifecycle.f_2 {
  final MyApplication mReceiver;

  MyApplication_LifecycleAdapter(MyApplication receiver) {
    this.mReceiver = receiver;
  }

  /**
   * Only ON_START is forwarded, and the onAny pass is ignored. When a logger is passed, the call
   * goes through only if the logger accepts the method name.
   */
  @Override
  public void a(m_2 owner, i_2.b_2 event,
      boolean onAny, r_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == i_2.b_2.ON_START) {
      if (!hasLogger || logger.a("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
  }
}
