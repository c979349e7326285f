/*
 * Final, empty subclass that takes all its behavior from WorkExecutorBase.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.java.concurrent.exec.WorkExecutorBase;

public final class DefaultWorkExecutor extends WorkExecutorBase {
}
