package com.torronix.ratpack.exec.completion;

import ratpack.service.Service;

/**
 * Services of this type stop before the {@link ExecutionCompletionTracker}.
 */
public interface ExecutionCompletionService extends Service {

    // marker interface

}
