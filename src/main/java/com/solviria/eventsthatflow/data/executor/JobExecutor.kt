package com.solviria.eventsthatflow.data.executor

import com.solviria.eventsthatflow.domain.executor.ThreadExecutor
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Fixed pool of background threads that runs every job handed to execute.
 */
class JobExecutor : ThreadExecutor {

    companion object {
        private const val INITIAL_POOL_SIZE = 3
        private const val MAX_POOL_SIZE = 5
        // Sets the amount of time an idle thread waits before terminating
        private const val KEEP_ALIVE_TIME = 10
        // Sets the Time Unit to seconds
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
    }


    /**
     * The queue is unbounded, so the pool never grows past three threads and MAX_POOL_SIZE has no
     * effect.
     */
    private val workQueue: BlockingQueue<Runnable>
    private val threadPoolExecutor: ThreadPoolExecutor
    private val threadFactory: ThreadFactory

    init {
        //Creates a work queue for ThreadPoolExecutor
        this.workQueue = LinkedBlockingQueue()
        //Creates a thread factory for the pool
        this.threadFactory = JobThreadFactory()
        //Instantiate the thread pool executor object with the parameters specified
        this.threadPoolExecutor = ThreadPoolExecutor(INITIAL_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME.toLong(),
                KEEP_ALIVE_TIME_UNIT,
                this.workQueue,
                this.threadFactory)
    }

    /**
     * A null runnable fails at once with IllegalArgumentException instead of being queued.
     */
    override fun execute(runnable: Runnable?) {
        if (runnable == null) {
            throw IllegalArgumentException("Runnable to execute cannot be null")
        }

        this.threadPoolExecutor.execute(runnable)
    }


    /**
     * Names threads "android_0", "android_1" and so on, in creation order.
     */
    private class JobThreadFactory : ThreadFactory {
        /**
         * Only incremented on threads the pool starts; the counter is not synchronized.
         */
        private var counter: Int = 0


        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, THREAD_NAME + counter++)
        }

        companion object {
            private var THREAD_NAME = "android_"
        }
    }

}
