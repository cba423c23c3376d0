/*
 * Click listener that keeps a context, an update source and a URL, and passes all three to
 * UpdateChecker.openUrl when its view is clicked.
 */
package com.melvarex;

import android.content.Context;
import android.view.View;

import com.melvarex.source.UpdateSource;

import java.net.URL;

final class UrlClickListener implements View.OnClickListener {
  private UpdateSource source;
  /**
   * A strong reference, so the context stays alive as long as this listener does.
   */
  private Context context;
  private URL url;

  UrlClickListener(Context context, UpdateSource source, URL url) {
    this.context = context;
    this.source = source;
    this.url = url;
  }

  @Override
  public final void onClick(View v) {
    UpdateChecker.openUrl(context, source, url);
  }
}
