/*
 * Lists the places an update check can look; GOOGLE_PLAY is UpdateChecker's default.
 */
package com.melvarex.source;

public enum UpdateSource {
  GOOGLE_PLAY,
  GITHUB,
  XML,
  JSON
}
