/*
 * Describes one outgoing email: sender name and address, reply-to, recipients, optional bcc,
 * subject and body. Instances come only from the static factories, because the constructor is
 * private. Each factory fixes the sender name to one of two constants and sets reply-to equal to
 * the sender address. describe renders every field except the body, and it is what the logging and
 * the Mandrill error messages print.
 */
package com.torronix.ratpack.email;

import com.google.common.collect.ImmutableList;
import com.torronix.annotations.Nullable2;

import java.util.List;

public final class EmailDescriptor {

    private static final String PRODUCT_NAME = "Develocity";
    private static final String COMPANY_NAME = "Example Corp";
    private static final String NO_REPLY_ADDRESS = "no-reply@mail.example";

    public final String fromName;
    public final String fromEmail;
    public final String replyToEmail;
    public final List<String> toEmails;
    public final String bccEmail;
    public final String subject;
    public final EmailBody body;

    private EmailDescriptor(String fromName, String fromEmail, String replyToEmail, List<String> toEmail, String bccEmail, String subject, EmailBody body) {
        this.fromName = fromName;
        this.fromEmail = fromEmail;
        this.replyToEmail = replyToEmail;
        this.toEmails = toEmail;
        this.bccEmail = bccEmail;
        this.subject = subject;
        this.body = body;
    }

    /**
     * status is optional: null gives "[" + PRODUCT_NAME + "] " + subject, while status "FAILED"
     * with subject "Build" gives "[" + PRODUCT_NAME + ", FAILED] Build".
     */
    public static EmailDescriptor withStatus(@Nullable2 String status, String subject, String from, String to, EmailBody body) {
        String statusTag = status == null ? "" : ", " + status;
        return new EmailDescriptor(PRODUCT_NAME, from, from, ImmutableList.of(to), null, "[" + PRODUCT_NAME + statusTag + "] " + subject, body);
    }

    public static EmailDescriptor ofHtmlText(String subject, String to, String html, String text) {
        return of(subject, to, new EmailBody(html, text));
    }

    /**
     * Sends from the no-reply constant; ImmutableList.of rejects a null recipient with a
     * NullPointerException.
     */
    public static EmailDescriptor of(String subject, String to, EmailBody body) {
        return create(subject, NO_REPLY_ADDRESS, ImmutableList.of(to), body);
    }

    public static EmailDescriptor withFrom(String subject, String from, String to, String html, String text) {
        return create(subject, from, ImmutableList.of(to), new EmailBody(html, text));
    }

    /**
     * Used by the other company-named factories; the given recipient list is stored as passed and
     * bcc is left null.
     */
    public static EmailDescriptor create(String subject, String from, List<String> to, EmailBody body) {
        return new EmailDescriptor(COMPANY_NAME, from, from, to, null, subject, body);
    }

    public static EmailDescriptor withBcc(String subject, String to, String html, String text, String bcc) {
        return new EmailDescriptor(COMPANY_NAME, NO_REPLY_ADDRESS, NO_REPLY_ADDRESS, ImmutableList.of(to), bcc, subject, new EmailBody(html, text));
    }

    @Override
    public String toString() {
        return describe();
    }

    /**
     * The body is left out, so logged descriptors never contain the HTML or text content.
     */
    String describe() {
        return "EmailDescriptor{"
            + "fromName='" + fromName + '\''
            + ", fromEmail='" + fromEmail + '\''
            + ", replyToEmail='" + replyToEmail + '\''
            + ", toEmail='" + toEmails + '\''
            + ", bccEmail='" + bccEmail + '\''
            + ", subject='" + subject + '\''
            + '}';
    }
}
