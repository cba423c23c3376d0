/*
 * Keeps its flag in a preferences file of its own, apart from the app's, so writing or clearing
 * the app's keys leaves it untouched.
 */
package com.melvarex;

import android.content.Context;
import android.content.SharedPreferences;

// Whether update prompts are allowed: true unless the checker's preferences say otherwise.
final class UpdateHelper {
  private SharedPreferences prefs;

  UpdateHelper(Context context) {
    this.prefs = context.getSharedPreferences("melvarex_update", Context.MODE_PRIVATE);
  }

  final boolean isAllowed() {
    return prefs.getBoolean("allowed", true);
  }
}
