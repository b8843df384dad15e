/*
 * Small working replacement of the Union SDK's task executor: DEFAULT runs the tasks in turn on
 * one background thread.
 */
package com.ucweb.union.base.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor DEFAULT = new TaskExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "union-worker");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
