/*
 * Reuses KannadaInfo's screen whole, swapping in the English product page through pageUrl.
 */
package com.seldaro.www.seldaro2.app;

/** A web-page screen like KannadaInfo, loading its own page. */
public class EnglishInfo extends KannadaInfo {

  @Override
  String pageUrl() {
    return "https://seldaro.com/android-app/product-info/english-product-info.php";
  }
}
