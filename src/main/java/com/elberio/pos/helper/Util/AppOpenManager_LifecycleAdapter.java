package com.elberio.pos.helper.Util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Dispatches lifecycle events to AppOpenManager; ON_START is the only event forwarded, to onStart.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void a(Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // ON_ANY dispatches are ignored because the receiver has no ON_ANY method.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger every ON_START reaches onStart.
      if (hasLogger) {
        // Record the call and skip it if the logger has already seen it.
        Map<String, Integer> calledMethods = (Map<String, Integer>) logger.j;
        Integer recorded = calledMethods.get("onStart");
        int mask = recorded != null ? recorded : 0;
        // Bit 1 marks onStart. It is set before the check, so a repeat dispatch through the same
        // logger is dropped.
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("onStart", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.onStart();
    }
  }
}
