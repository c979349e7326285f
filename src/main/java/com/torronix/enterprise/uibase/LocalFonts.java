/*
 * Renders a fixed HTML fragment with no arguments: links that preload five woff2 font files, then
 * a style block of @font-face rules for the same files. The model holds only static template
 * metadata and builds a LocalFontsTemplate. That template writes literal UTF-8 chunks from
 * PlainText with asset URLs between them. Each chunk starts or ends inside an attribute or
 * url(...) value, so the order of chunks and URLs in __doRender must match the PlainText
 * constants.
 */
package com.torronix.enterprise.uibase;

import com.torronix.ratpack.rocker.AppRockerTemplate;
import com.torronix.ratpack.rocker.RockerTemplateModel;

import java.io.IOException;

public class LocalFonts extends RockerTemplateModel {

  public LocalFonts() {
  }

  public static com.fizzed.rocker.ContentType contentType() {
      return com.fizzed.rocker.ContentType.HTML;
  }

  public static String templateName() {
      return "LocalFonts.rocker.html";
  }

  public static String templatePackageName() {
      return "com.torronix.enterprise.uibase";
  }

  public static String templateHash() {
      return "69072368";
  }

  /**
   * Empty because the template takes no arguments, so create() needs nothing set before rendering.
   */
  public static String[] argumentNames() {
      return new String[] {  };
  }

  public static LocalFonts create() {
    return new LocalFonts();
  }

  /**
   * Each render builds a new template bound to this model; the template holds no values of its own
   * beyond the fixed chunks.
   */
  @Override
  protected com.fizzed.rocker.runtime.DefaultRockerTemplate buildTemplate()
      throws com.fizzed.rocker.RenderingException {
    return new LocalFontsTemplate(this);
  }

  static public class LocalFontsTemplate extends AppRockerTemplate {

    /**
     * Literal markup chunks as UTF-8 bytes, filled once in the static block below from the
     * PlainText constant with the matching index.
     */
    static private final byte[] fontPreloadStart;
    static private final byte[] fontLinkSeparator;
    static private final byte[] inconsolataFontStart;
    static private final byte[] latoLightFontStart;
    static private final byte[] latoRegularFontStart;
    static private final byte[] latoItalicFontStart;
    static private final byte[] latoSemiboldFontStart;
    static private final byte[] inconsolataFontEnd;

    static {
      // Reads PlainText's constants by field name as UTF-8 bytes, so each key passed to tryGet
      // must match a PLAIN_TEXT field name exactly; renaming or renumbering a field without
      // changing its key here breaks the lookup.
      com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader ptClsLoader = com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader.tryLoad(com.torronix.enterprise.uibase.LocalFonts.class.getClassLoader(), com.torronix.enterprise.uibase.LocalFonts.class.getName() + "$PlainText", "UTF-8");
      fontPreloadStart = ptClsLoader.tryGet("PLAIN_TEXT_0_0");
      fontLinkSeparator = ptClsLoader.tryGet("PLAIN_TEXT_1_0");
      inconsolataFontStart = ptClsLoader.tryGet("PLAIN_TEXT_2_0");
      latoLightFontStart = ptClsLoader.tryGet("PLAIN_TEXT_3_0");
      latoRegularFontStart = ptClsLoader.tryGet("PLAIN_TEXT_4_0");
      latoItalicFontStart = ptClsLoader.tryGet("PLAIN_TEXT_5_0");
      latoSemiboldFontStart = ptClsLoader.tryGet("PLAIN_TEXT_6_0");
      inconsolataFontEnd = ptClsLoader.tryGet("PLAIN_TEXT_7_0");
    }

    /**
     * Sets charset, content type and template names in the shared render state before any output
     * is written.
     */
    public LocalFontsTemplate(com.torronix.enterprise.uibase.LocalFonts model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(contentType());
      __internal.setTemplateName(templateName());
      __internal.setTemplatePackageName(templatePackageName());
    }

    @Override
    protected void __doRender() throws IOException, com.fizzed.rocker.RenderingException {
      // Each position call records the template line and column about to run, so a rendering
      // failure can be reported against the template source.
      __internal.aboutToExecutePosInTemplate(1, 1);
      // The first five URLs go into preload links, in the order Regular, Semibold, Light, Italic,
      // Inconsolata; fontLinkSeparator is written four times, each time closing one link tag and
      // opening the next.
      __internal.writeValue(fontPreloadStart);
      __internal.aboutToExecutePosInTemplate(1, 27);
      __internal.renderValue((assetUrl("base/fonts/Lato-Regular.woff2")), false);
      __internal.aboutToExecutePosInTemplate(1, 66);
      __internal.writeValue(fontLinkSeparator);
      __internal.aboutToExecutePosInTemplate(2, 27);
      __internal.renderValue((assetUrl("base/fonts/Lato-Semibold.woff2")), false);
      __internal.aboutToExecutePosInTemplate(2, 67);
      __internal.writeValue(fontLinkSeparator);
      __internal.aboutToExecutePosInTemplate(3, 27);
      __internal.renderValue((assetUrl("base/fonts/Lato-Light.woff2")), false);
      __internal.aboutToExecutePosInTemplate(3, 64);
      __internal.writeValue(fontLinkSeparator);
      __internal.aboutToExecutePosInTemplate(4, 27);
      __internal.renderValue((assetUrl("base/fonts/Lato-Italic.woff2")), false);
      __internal.aboutToExecutePosInTemplate(4, 65);
      __internal.writeValue(fontLinkSeparator);
      __internal.aboutToExecutePosInTemplate(5, 27);
      __internal.renderValue((assetUrl("base/fonts/Inconsolata-Regular.woff2")), false);
      __internal.aboutToExecutePosInTemplate(5, 73);
      // After the fifth preload URL this chunk closes that link and opens the style element and
      // the first Lato rule, whose src is the Light file at weight 300.
      __internal.writeValue(inconsolataFontStart);
      __internal.aboutToExecutePosInTemplate(10, 19);
      __internal.renderValue((assetUrl("base/fonts/Lato-Light.woff2")), false);
      __internal.aboutToExecutePosInTemplate(10, 56);
      // The @font-face order differs from the preload order: Light 300, Regular 400, Italic 400
      // italic, Semibold 500, then Inconsolata. Each chunk closes the previous src and opens the
      // next rule.
      __internal.writeValue(latoLightFontStart);
      __internal.aboutToExecutePosInTemplate(16, 19);
      __internal.renderValue((assetUrl("base/fonts/Lato-Regular.woff2")), false);
      __internal.aboutToExecutePosInTemplate(16, 58);
      __internal.writeValue(latoRegularFontStart);
      __internal.aboutToExecutePosInTemplate(22, 19);
      __internal.renderValue((assetUrl("base/fonts/Lato-Italic.woff2")), false);
      __internal.aboutToExecutePosInTemplate(22, 57);
      __internal.writeValue(latoItalicFontStart);
      __internal.aboutToExecutePosInTemplate(28, 19);
      __internal.renderValue((assetUrl("base/fonts/Lato-Semibold.woff2")), false);
      __internal.aboutToExecutePosInTemplate(28, 59);
      __internal.writeValue(latoSemiboldFontStart);
      __internal.aboutToExecutePosInTemplate(34, 19);
      __internal.renderValue((assetUrl("base/fonts/Inconsolata-Regular.woff2")), false);
      __internal.aboutToExecutePosInTemplate(34, 65);
      // The last chunk closes the Inconsolata rule and the style element.
      __internal.writeValue(inconsolataFontEnd);
    }
  }

  /**
   * Holds the literal chunks read by name in the static block; each one reads only as a piece
   * around the rendered URLs.
   */
  static private class PlainText {

    static private final String PLAIN_TEXT_0_0 = "<link rel=\"preload\" href=\"";
    static private final String PLAIN_TEXT_1_0 = "\" as=\"font\" type=\"font/woff2\" crossorigin=\"anonymous\">\n<link rel=\"preload\" href=\"";
    static private final String PLAIN_TEXT_2_0 = "\" as=\"font\" type=\"font/woff2\" crossorigin=\"anonymous\">\n\n<style>\n    @font-face {\n        font-family: 'Lato';\n        src: url(\"";
    static private final String PLAIN_TEXT_3_0 = "\") format('woff2');\n        font-weight: 300;\n        font-style: normal;\n    }\n    @font-face {\n        font-family: 'Lato';\n        src: url(\"";
    static private final String PLAIN_TEXT_4_0 = "\") format('woff2');\n        font-weight: 400;\n        font-style: normal;\n    }\n    @font-face {\n        font-family: 'Lato';\n        src: url(\"";
    static private final String PLAIN_TEXT_5_0 = "\") format('woff2');\n        font-weight: 400;\n        font-style: italic;\n    }\n    @font-face {\n        font-family: 'Lato';\n        src: url(\"";
    static private final String PLAIN_TEXT_6_0 = "\") format('woff2');\n        font-weight: 500;\n        font-style: normal;\n    }\n    @font-face {\n        font-family: 'Inconsolata';\n        src: url(\"";
    static private final String PLAIN_TEXT_7_0 = "\") format('woff2');\n        font-weight: normal;\n        font-style: normal;\n    }\n</style>\n";
  }
}
