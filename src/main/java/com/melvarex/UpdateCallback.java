/*
 * Receives the outcome of a check: either the update that was found or an UpdateError code.
 */
package com.melvarex;

import com.melvarex.model.UpdateInfo;

public interface UpdateCallback {
  void onUpdate(UpdateInfo update);

  void onError(int error);
}
