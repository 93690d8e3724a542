package com.brilavik.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the SDK's background jobs (file saves, reports) off the main thread. */
public class AsyncRunner {
	static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static <T> Future<T> execute(Callable<T> job) { return EXECUTOR.submit(job); }
}
