/*
 * Declares the RPC that reports the oldest retained date, pairing an attribute-less request with a
 * response, both implemented by the DeletionPointInfoImpls classes.
 */
package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import java.time.LocalDate;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Enclosing
@Value.Style(
    typeImmutableNested = "*Impl",
    typeImmutableEnclosing = "*Impl"
)
public class DeletionPointInfoEndpoint extends ScanCopyRpc<DeletionPointInfoEndpoint.Request, DeletionPointInfoEndpoint.Response> {

    /**
     * Package-private, so callers share the ScanCopyEndpoints.DELETION_POINT_INFO instance.
     */
    DeletionPointInfoEndpoint() {
        super("deletion-point-info/v1");
    }

    /**
     * Has no attributes, so any two requests compare equal.
     */
    @Keep
    @RuntimeValueStyle
    public interface Request extends ImmutableValue<Request, DeletionPointInfoImpls.DeletionRequestImpl, DeletionPointInfoImpls.DeletionRequestImpl.DeletionRequestBuilder> {
        interface Builder extends ImmutableBuilder<Request, DeletionPointInfoImpls.DeletionRequestImpl.DeletionRequestBuilder> {
        }
    }

    @Keep
    @DefaultRuntimeValueStyle
    public interface Response extends ImmutableValue<Response, DeletionPointInfoImpls.DeletionResponseImpl, DeletionPointInfoImpls.DeletionResponseImpl.DeletionResponseBuilder> {

        /**
         * Empty when the response was built, or read from JSON, without a date.
         */
        Optional<LocalDate> getOldestRetainedDate();

        interface Builder extends ImmutableBuilder<Response, DeletionPointInfoImpls.DeletionResponseImpl.DeletionResponseBuilder> {
        }
    }

}
