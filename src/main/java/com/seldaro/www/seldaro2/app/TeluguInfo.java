/*
 * Reuses KannadaInfo's screen whole, swapping in the Telugu product page through pageUrl.
 */
package com.seldaro.www.seldaro2.app;

/** A web-page screen like KannadaInfo, loading its own page. */
public class TeluguInfo extends KannadaInfo {

  @Override
  String pageUrl() {
    return "https://seldaro.com/android-app/product-info/telugu-product-info.php";
  }
}
