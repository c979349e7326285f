package com.torronix.ratpack.rocker;

import com.fizzed.rocker.RockerModel;
import com.fizzed.rocker.RockerOutput;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Raw;
import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;
import com.torronix.enterprise.common.html.EncodedHtml;
import com.torronix.ratpack.apppath.AppPath;
import com.torronix.ratpack.browsersecurity.csp.Nonce;
import com.torronix.ratpack.asset.AssetManifest;
import com.torronix.ratpack.csrf.CsrfMitigation;

import java.io.IOException;
import java.util.Locale;
import java.util.Optional;

import ratpack.exec.Execution;

public abstract class AppRockerTemplate extends DefaultRockerTemplate {

    public AppRockerTemplate(RockerModel model) {
        super(model);
    }

    private static final Escaper ESCAPER = Escapers.builder()
            // for escaping contents inside script tags
            .addEscape('&', "\\u0026")
            .addEscape('<', "\\u003c")
            .addEscape('>', "\\u003e")
            .build();

    /**
     * This method is for escaping string literals that are being embedded in JavaScript.
     * <p>
     * Because we can't use JSON escaping for this purpose, we have escape the &lt;, &gt; and &amp; characters. If we don't do that,
     * we create the potential for the contents to inject arbitrary HTML tags (e.g. to execute arbitrary JS. Though
     * in this case the injected tags have to be able to see the string start token.)
     *
     */
    public Raw rawJsLiteral(Object javascriptLiteral) throws IOException {
        // Uses toString, so a null argument throws a NullPointerException.
        return super.raw(ESCAPER.escape(javascriptLiteral.toString()));
    }

    /**
     * This method is for raw emission of pre-encoded html content
     */
    public Raw rawEncoded(EncodedHtml encodedHtml) throws IOException {
        // The value goes out as it is, so it must already be HTML-encoded.
        return super.raw(encodedHtml.value);
    }

    protected EncodedHtml format(String formatString, String... params) {
        return EncodedHtml.format(formatString, params);
    }

    /**
     * The fragment writes directly to this template's output; the empty string lets a template
     * call this inline without adding text.
     */
    public String renderFragment(RockerFragment snippet) throws IOException {
        snippet.renderInto(this);
        return "";
    }

    // Useful for building a RockerFragment from plain java code.
    public RockerOutput<?> getOut() {
        return __internal.getOut();
    }

    // Not always avoidable when the content you want to splat comes from a string, should strongly consider something else if it does!
    protected Raw unsafeRaw(String unsafeHtml) throws IOException {
        return super.raw(unsafeHtml);
    }

    public String assetUrl(String path) {
        return AssetManifest.resolve(path);
    }

    public String appPath(String path) {
        // Needs a current Ratpack execution holding an AppPath, so it fails when called outside
        // request handling.
        return Execution.current().get(AppPath.class).resolve(path);
    }

    public CsrfFormInput csrfFormInput() {
        // The parameter name and token come from the overridable methods below, so subclasses can
        // change either one.
        return CsrfFormInput.of(csrfParamName(), csrfToken());
    }

    protected String csrfToken() {
        return CsrfMitigation.currentToken();
    }

    protected String csrfParamName() {
        return "_csrf_mitigation";
    }

    public String toLowerCaseRoot(String string) {
        // Locale.ROOT makes the result independent of the server's default locale.
        return string.toLowerCase(Locale.ROOT);
    }

    /**
     * @deprecated Prefer {@link AppRockerTemplate#unsafeRaw(String)} if appropriate.
     */
    @Override
    @Deprecated
    public Raw raw(Object obj) {
        // Blocked so that raw output must go through unsafeRaw, rawEncoded or rawJsLiteral, each
        // of which marks its intent.
        throw new UnsupportedOperationException();
    }

    /**
     * @deprecated Prefer {@link AppRockerTemplate#unsafeRaw(String)} if appropriate.
     */
    @Override
    @Deprecated
    public Raw raw(String s) {
        throw new UnsupportedOperationException();
    }

    public Optional<String> cspNonce() {
        // Empty when no Nonce is in the current execution.
        return Execution.current().maybeGet(Nonce.class)
                .map(Nonce::nonceValue);
    }

    public InlineJs inlineJs() {
        return InlineJs.create();
    }

    public CspNonceAttribute cspNonceAttribute() {
        return CspNonceAttribute.create();
    }

}
