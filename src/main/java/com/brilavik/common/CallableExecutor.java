/*
 * Hands a job to AsyncRunner's shared thread pool and returns its Future.
 */
package com.brilavik.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class CallableExecutor {
	public static <T> Future<T> execute(Callable<T> job) { return AsyncRunner.execute(job); }
}
