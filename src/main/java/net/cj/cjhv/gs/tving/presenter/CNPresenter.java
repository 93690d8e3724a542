/*
 * Holds the context and optional callback shared by subclasses, and routes updates to one of them.
 * exit clears both.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.view.CNActivity;

public abstract class CNPresenter {
	protected Context m_context = null;
	private IProcessable<String> m_callback = null;

	public CNPresenter(Context ctx) {

		this.m_context = ctx;
	}

	public CNPresenter(Context ctx, IProcessable<String> cb) {

		this.m_context = ctx;
		this.m_callback = cb;
	}

	public void exit() {
		this.m_context = null;
		this.m_callback = null;
	}

	public void setCallback(IProcessable<String> cb) {

		this.m_callback = cb;
	}

	/**
	 * The callback wins and receives the id. Otherwise a CNActivity context receives only msg, and
	 * with neither present the update is dropped.
	 */
	public void onUpdate(int id, String msg) {
		if (this.m_callback != null) {
			this.m_callback.process(id, msg);
		}
		else if (this.m_context instanceof CNActivity) {
			((CNActivity) this.m_context).onUpdateView(msg);
		}
	}
}
