/*
 * Fetches the text through UpdateChecker.read and builds an UpdateInfo from it. Version and url
 * are required, since getString throws when they are absent. A missing changelog becomes the empty
 * string through optString.
 */
package com.melvarex;

import com.melvarex.model.UpdateInfo;

import org.json.JSONObject;

import java.net.URL;

// Reads the keys version, changelog and url from a JSON file; null when that fails.
final class JsonUpdateParser {
  private String url;

  JsonUpdateParser(String url) {
    this.url = url;
  }

  final UpdateInfo parse() {
    try {
      JSONObject json = new JSONObject(UpdateChecker.read(new URL(url)));
      return new UpdateInfo(json.getString("version"), json.optString("changelog"), new URL(json.getString("url")));
    } catch (Exception e) {
      return null;
    }
  }
}
