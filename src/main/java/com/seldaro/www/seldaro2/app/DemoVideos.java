/*
 * Only the address differs; KannadaInfo loads pageUrl's result and handles load errors too.
 */
package com.seldaro.www.seldaro2.app;

/** A web-page screen like KannadaInfo, loading its own page. */
public class DemoVideos extends KannadaInfo {

  @Override
  String pageUrl() {
    return "https://seldaro.com/android-app/demo-videos.php";
  }
}
