/*
 * Wraps a platform AsyncTask in an inner anonymous instance that forwards each of its steps to
 * this class's hooks and hands them the weakly held activity. Subclasses implement doInBackground
 * and may override the three UI hooks. Callers start the work with execute and may stop it with
 * cancel. Unlike the UI hooks, the background step is not guarded: it gets whatever the reference
 * still holds.
 */
package net.cj.cjhv.gs.tving.apimodel.provider;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask bound to an activity: each step gets the activity, which is held weakly, and the
 * UI-thread steps are skipped once the activity is gone or finishing.
 */
public abstract class CNAsyncTask<Params, Progress, Result, A extends Activity> {
	private final WeakReference<A> m_activity;
	private final AsyncTask<Params, Progress, Result> m_task;

	public CNAsyncTask(A activity) {
		m_activity = new WeakReference<A>(activity);
		m_task = new AsyncTask<Params, Progress, Result>() {
			@Override
			protected void onPreExecute() {
				A target = liveActivity();
				if (target != null) {
					CNAsyncTask.this.onPreExecute(target);
				}
			}

			@Override
			@SafeVarargs
			protected final Result doInBackground(Params... params) {
				// Passes m_activity.get() without the finishing check, so a subclass may get null
				// or a finishing activity here.
				return CNAsyncTask.this.doInBackground(m_activity.get(), params);
			}

			@Override
			protected void onPostExecute(Result result) {
				A target = liveActivity();
				if (target != null) {
					CNAsyncTask.this.onPostExecute(target, result);
				}
			}

			@Override
			protected void onCancelled() {
				A target = liveActivity();
				if (target != null) {
					CNAsyncTask.this.onCancelled(target);
				}
			}
		};
	}

	private A liveActivity() {
		A target = m_activity.get();
		// Null covers both a collected and a finishing activity, so the UI hooks are skipped. For
		// example, once the user leaves the screen, onPostExecute is not called and the result is
		// dropped.
		return target == null || target.isFinishing() ? null : target;
	}

	protected abstract Result doInBackground(A activity, Params... params);

	protected void onPreExecute(A activity) {
	}

	protected void onPostExecute(A activity, Result result) {
	}

	protected void onCancelled(A activity) {
	}

	@SafeVarargs
	public final void execute(Params... params) {
		// A platform AsyncTask runs only once, so calling execute a second time on the same
		// instance throws IllegalStateException.
		m_task.execute(params);
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		// After a successful cancel, the platform calls onCancelled in place of onPostExecute.
		return m_task.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return m_task.isCancelled();
	}
}
