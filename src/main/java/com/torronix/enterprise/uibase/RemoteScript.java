/*
 * Renders one script tag whose src is a URL supplied by the caller, with crossorigin set to
 * anonymous. The model holds the url, set through of or setUrl. buildTemplate passes the model to
 * RemoteScriptTemplate, which copies the url when it is constructed. Rendering writes the url
 * between two literal UTF-8 chunks.
 */
package com.torronix.enterprise.uibase;

import com.torronix.ratpack.rocker.AppRockerTemplate;
import com.torronix.ratpack.rocker.RockerTemplateModel;

import java.io.IOException;

public class RemoteScript extends RockerTemplateModel {

  private String url;

  public RemoteScript() {
  }

  public static com.fizzed.rocker.ContentType contentType() {
      return com.fizzed.rocker.ContentType.HTML;
  }

  public static String templateName() {
      return "RemoteScript.rocker.html";
  }

  public static String templatePackageName() {
      return "com.torronix.enterprise.uibase";
  }

  public static String templateHash() {
      return "2004776779";
  }

  /**
   * Names the single template argument, matching the url property set through setUrl.
   */
  public static String[] argumentNames() {
      return new String[] { "url" };
  }

  /**
   * Returns this so calls can chain, as of does.
   */
  public RemoteScript setUrl(String url) {
    this.url = url;
    return this;
  }

  public String getUrl() {
    return this.url;
  }

  public static RemoteScript of(String url) {
    return new RemoteScript()
        .setUrl(url);
  }

  @Override
  protected com.fizzed.rocker.runtime.DefaultRockerTemplate buildTemplate()
      throws com.fizzed.rocker.RenderingException {
    return new RemoteScriptTemplate(this);
  }

  static public class RemoteScriptTemplate extends AppRockerTemplate {

    static private final byte[] scriptOpenTag;
    static private final byte[] scriptCloseTag;

    static {
      com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader ptClsLoader = com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader.tryLoad(com.torronix.enterprise.uibase.RemoteScript.class.getClassLoader(), com.torronix.enterprise.uibase.RemoteScript.class.getName() + "$PlainText", "UTF-8");
      scriptOpenTag = ptClsLoader.tryGet("PLAIN_TEXT_0_0");
      scriptCloseTag = ptClsLoader.tryGet("PLAIN_TEXT_1_0");
    }

    protected final String url;

    public RemoteScriptTemplate(com.torronix.enterprise.uibase.RemoteScript model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(contentType());
      __internal.setTemplateName(templateName());
      __internal.setTemplatePackageName(templatePackageName());
      // The url is read only here, so changing the model after the template is built does not
      // change that template's output.
      this.url = model.getUrl();
    }

    @Override
    protected void __doRender() throws IOException, com.fizzed.rocker.RenderingException {
      __internal.aboutToExecutePosInTemplate(1, 18);
      __internal.writeValue(scriptOpenTag);
      __internal.aboutToExecutePosInTemplate(2, 14);
      // Written inside the double-quoted src attribute; the false argument leaves null-safe
      // rendering off.
      __internal.renderValue(url, false);
      __internal.aboutToExecutePosInTemplate(2, 18);
      __internal.writeValue(scriptCloseTag);
    }
  }

  static private class PlainText {

    static private final String PLAIN_TEXT_0_0 = "<script src=\"";
    static private final String PLAIN_TEXT_1_0 = "\" crossorigin=\"anonymous\"></script>\n";
  }
}
