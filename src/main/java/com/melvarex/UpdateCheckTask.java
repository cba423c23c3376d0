/*
 * Runs one update check as an AsyncTask. onPreExecute validates on the UI thread: it needs a live
 * context, a callback and an active network. It also needs permission from UpdateHelper unless
 * allowOffline is set, plus a setting for the source: a non-empty GitHub message, or a valid URL
 * for XML or JSON. A failed check reports an error where one applies and cancels. doInBackground
 * parses the URL for XML or JSON, or calls UpdateChecker.requestUpdate for other sources.
 * onPostExecute passes the result to onUpdate only if its version contains a digit.
 */
package com.melvarex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melvarex.model.UpdateInfo;
import com.melvarex.model.UpdateResult;
import com.melvarex.source.UpdateSource;

import java.lang.ref.WeakReference;

import static com.melvarex.source.UpdateError.GITHUB_CONFIG_MISSING;
import static com.melvarex.source.UpdateError.INVALID_JSON_URL;
import static com.melvarex.source.UpdateError.INVALID_VERSION;
import static com.melvarex.source.UpdateError.INVALID_XML_URL;
import static com.melvarex.source.UpdateError.JSON_PARSE_FAILED;
import static com.melvarex.source.UpdateError.NO_NETWORK;
import static com.melvarex.source.UpdateError.XML_PARSE_FAILED;
import static com.melvarex.source.UpdateSource.GITHUB;
import static com.melvarex.source.UpdateSource.JSON;
import static com.melvarex.source.UpdateSource.XML;

final class UpdateCheckTask extends AsyncTask<Void, Void, UpdateInfo> {
  private UpdateCallback callback;
  private String url;
  private Boolean allowOffline;
  private UpdateSource source;
  private UpdateResult options;
  /**
   * Held weakly so that a running task does not keep the context alive; every use checks for null.
   */
  private WeakReference<Context> contextRef;
  private UpdateHelper updateHelper;

  public UpdateCheckTask(Context context, Boolean allowOffline, UpdateSource source, UpdateResult options, String url, UpdateCallback callback) {
    this.contextRef = new WeakReference<>(context);
    this.updateHelper = new UpdateHelper(context);
    this.allowOffline = allowOffline;
    this.source = source;
    this.options = options;
    this.url = url;
    this.callback = callback;
  }

  /**
   * Runs on the background thread, so the onError calls made here reach the callback off the UI
   * thread.
   */
  private UpdateInfo fetchUpdate() {
    UpdateInfo update = null;
    try {
      if (source == XML || source == JSON) {
        if (source == XML)
          update = new XmlUpdateParser(url).parse();
        else
          update = new JsonUpdateParser(url).parse();
        if (update == null) {
          // A parser that returns null is reported as a parse failure for its own format.
          int error = this.source == XML ? XML_PARSE_FAILED : JSON_PARSE_FAILED;
          if (callback != null)
            callback.onError(error);
          // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so no onUpdate
          // follows this error.
          cancel(true);
        }
      } else {
        Context context = contextRef.get();
        if (context != null)
          update = UpdateChecker.requestUpdate(context, source, options);
        else
          cancel(true);
      }
    } catch (Exception e) {
      if (callback != null)
        callback.onError(source == XML ? XML_PARSE_FAILED : source == JSON ? JSON_PARSE_FAILED : NO_NETWORK);
      cancel(true);
    }
    return update;
  }

  @Override
  protected UpdateInfo doInBackground(Void... args) {
    return fetchUpdate();
  }

  @Override
  protected void onPostExecute(UpdateInfo result) {
    super.onPostExecute(result);
    if (callback != null) {
      String version = result.getVersion();
      // Needs at least one digit anywhere in the string, so "v1" passes and "beta" is reported as
      // INVALID_VERSION.
      if (version.matches(".*\\d+.*")) {
        callback.onUpdate(result);
      } else {
        callback.onError(INVALID_VERSION);
      }
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();

    Context context = contextRef.get();
    if (context != null && callback != null) {
      boolean isNetworkAvailable = false;
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
          isNetworkAvailable = activeNetworkInfo.isConnected();
        }
      }
      if (isNetworkAvailable) {
        // When neither allowOffline nor updateHelper.isAllowed() holds, the task cancels without
        // reporting an error.
        if (allowOffline || updateHelper.isAllowed()) {
          if (source == GITHUB) {
            boolean valid = options != null && options.getMessage() != null && options.getMessage().length() != 0;
            if (!valid) {
              callback.onError(GITHUB_CONFIG_MISSING);
              cancel(true);
            }
          } else if (source == XML) {
            if (url == null || !UpdateChecker.isValidUrl(url)) {
              callback.onError(INVALID_XML_URL);
              cancel(true);
            }
          } else if (source == JSON) {
            if (url == null || !UpdateChecker.isValidUrl(url)) {
              callback.onError(INVALID_JSON_URL);
              cancel(true);
            }
          }
        } else {
          cancel(true);
        }
      } else {
        callback.onError(NO_NETWORK);
        cancel(true);
      }
    } else {
      // A missing context or callback cancels silently, because there is nobody to report to.
      cancel(true);
    }
  }
}
