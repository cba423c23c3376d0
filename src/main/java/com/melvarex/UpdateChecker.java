/*
 * Runs an update check and reacts to its result. check() starts an UpdateCheckTask with this
 * object as its callback, and the task later calls onUpdate or onError. onUpdate compares the
 * found version with the installed versionName; when the found one is newer, it shows a dialog
 * whose Update button goes through openUrl. requestUpdate scrapes the store page, and read pulls a
 * whole URL into one string. The source defaults to GOOGLE_PLAY and decides whether openUrl tries
 * the store app first.
 */
package com.melvarex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.webkit.URLUtil;

import com.melvarex.model.UpdateInfo;
import com.melvarex.model.UpdateResult;
import com.melvarex.model.Version;
import com.melvarex.source.UpdateError;
import com.melvarex.source.UpdateSource;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateChecker implements UpdateCallback {
  private Context context;
  private UpdateSource source = UpdateSource.GOOGLE_PLAY;

  public UpdateChecker(Context context) {
    this.context = context;
  }

  public UpdateChecker source(UpdateSource source) {
    this.source = source;
    return this;
  }

  public void check() {
    // The context must still be able to host a dialog when the task answers, because onUpdate
    // builds one on it.
    new UpdateCheckTask(context, false, source, null, null, this).execute();
  }

  // Offers the update when the found version is newer than the installed one.
  @Override
  public void onUpdate(UpdateInfo update) {
    boolean newer;
    try {
      String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      // Version throws IllegalArgumentException for text it cannot read, such as "Varies with
      // device" in UpdateCheckTest, and that ends as an INVALID_VERSION error.
      newer = new Version(update.getVersion()).compare(new Version(installed)) > 0;
    } catch (PackageManager.NameNotFoundException e) {
      // Without its own package info there is no installed version to compare with, so the check
      // ends silently.
      return;
    } catch (IllegalArgumentException e) {
      onError(UpdateError.INVALID_VERSION);
      return;
    }
    if (newer) {
      AlertDialog dialog = new AlertDialog.Builder(context)
          .setTitle("Update available")
          .setMessage("Version " + update.getVersion() + " is available.")
          .setPositiveButton("Update", null)
          .setNegativeButton("Cancel", new NoOpClickListener())
          .show();
      // The Update button is wired only after show(), because getButton returns null before the
      // dialog is shown; a listener set this way also keeps the dialog from closing on the click.
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UrlClickListener(context, source, update.getDownloadUrl()));
    }
  }

  @Override
  public void onError(int error) {
    Log.e("UpdateChecker", "Update check failed: " + error);
  }

  // The app's store page and the "Current Version" it shows ("" when it shows none).
  static UpdateInfo requestUpdate(Context context, UpdateSource source, UpdateResult options) throws IOException {
    URL url = new URL("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");
    // The pattern skips any tags and whitespace after "Current Version" and captures the text up
    // to the next "<"; for example, "Current Version</div><span>1.2.1</span>" yields "1.2.1".
    Matcher matcher = Pattern.compile("Current Version(?:<[^>]*>|\\s)*([^<]+)").matcher(read(url));
    return new UpdateInfo(matcher.find() ? matcher.group(1).trim() : "", null, url);
  }

  static String read(URL url) throws IOException {
    try (Scanner scanner = new Scanner(url.openStream(), "UTF-8")) {
      // The \A delimiter makes next() return the whole stream as one token; an empty stream has no
      // token, which gives "".
      return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
    }
  }

  static boolean isValidUrl(String url) {
    return URLUtil.isValidUrl(url);
  }

  static void openUrl(Context context, UpdateSource source, URL url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
    if (source == UpdateSource.GOOGLE_PLAY) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        return;
      } catch (ActivityNotFoundException e) {
        // no store app: the page instead
      }
    }
    context.startActivity(intent);
  }
}
