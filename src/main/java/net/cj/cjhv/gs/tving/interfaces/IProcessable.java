/*
 * Generic callback that receives a request id with its result; the presenters below accept an
 * IProcessable<String>.
 */
package net.cj.cjhv.gs.tving.interfaces;

public interface IProcessable<T>{
	public void process(final int nReqId, final T data);
}
