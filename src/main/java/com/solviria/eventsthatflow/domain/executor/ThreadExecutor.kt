package com.solviria.eventsthatflow.domain.executor

import java.util.concurrent.Executor

/*
 * A thread pool configuration that can execute Runnable objects.
 */
interface ThreadExecutor : Executor
