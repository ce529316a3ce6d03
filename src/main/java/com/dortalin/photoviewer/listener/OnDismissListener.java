/*
 * Takes no arguments; Options stores it as onDismissListener.
 */
package com.dortalin.photoviewer.listener;

public interface OnDismissListener {
  void onDismiss();
}
