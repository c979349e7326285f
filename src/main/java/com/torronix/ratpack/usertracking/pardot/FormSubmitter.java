/*
 * Submits typed form data asynchronously. NOOP_SUBMITTER ignores every call.
 */
package com.torronix.ratpack.usertracking.pardot;

import ratpack.exec.Operation;

public interface FormSubmitter {

    FormSubmitter NOOP_SUBMITTER = (type, data) -> Operation.noop();

    Operation submit(FormType type, Object data);

}
