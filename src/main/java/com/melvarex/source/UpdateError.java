/*
 * Holds the integer codes given to UpdateCallback.onError; UpdateChecker logs each one after
 * "Update check failed: ".
 */
package com.melvarex.source;

public final class UpdateError {
  public static final int NO_NETWORK = 1;
  public static final int INVALID_VERSION = 2;
  public static final int GITHUB_CONFIG_MISSING = 3;
  public static final int INVALID_XML_URL = 4;
  public static final int XML_PARSE_FAILED = 5;
  public static final int INVALID_JSON_URL = 6;
  public static final int JSON_PARSE_FAILED = 7;
}
