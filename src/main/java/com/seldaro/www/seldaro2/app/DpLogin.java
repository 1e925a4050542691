/*
 * Changes nothing but pageUrl, which KannadaInfo's screen loads into its WebView on start.
 */
package com.seldaro.www.seldaro2.app;

/** A web-page screen like KannadaInfo, loading its own page. */
public class DpLogin extends KannadaInfo {

  @Override
  String pageUrl() {
    return "https://seldaro.com/android-app/dp-login.php";
  }
}
