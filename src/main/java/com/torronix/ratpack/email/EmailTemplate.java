/*
 * Renders a typed payload into an EmailBody; bind registers a class under its generic supertype,
 * so implementing EmailTemplate<Welcome> makes it the injected EmailTemplate<Welcome>.
 */
package com.torronix.ratpack.email;

import com.google.inject.Binder;
import com.google.inject.TypeLiteral;

public interface EmailTemplate<T> {

    @SuppressWarnings("unchecked")
    static <P, T extends EmailTemplate<P>> void bind(Binder binder, Class<T> clazz) {
        binder.bind((TypeLiteral<EmailTemplate<P>>) TypeLiteral.get(clazz).getSupertype(EmailTemplate.class)).to(clazz);
    }

    /**
     * @return Rendered email
     */
    EmailBody render(T payload);

}
