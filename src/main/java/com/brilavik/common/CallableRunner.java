/*
 * Runs a job on AsyncRunner's shared thread pool and returns its Future.
 */
package com.brilavik.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class CallableRunner {
	public static <T> Future<T> run(Callable<T> job) { return AsyncRunner.execute(job); }
}
