/*
 * Lets a client drive the download service over Binder: register or drop a callback, start or stop
 * one download, and read the state and the current item. A client call goes to Proxy, whose shared
 * call helper writes a token and the arguments into a Parcel and waits for the reply. The
 * service's Stub.onTransact checks the token, calls its own method and writes the result after the
 * no-exception header. Items travel as a flag int followed by their fields, through writeItem and
 * readItem, in both requests and replies. Within one process, asInterface returns the Stub itself
 * and skips the parcels.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The download service's interface to its clients (the service's AIDL interface): callbacks are
 * registered and unregistered, one item downloads at a time, and the state and the current item
 * can be asked. Stub is the service's side (CNDownloaderServiceStub), Proxy the client's side
 * when the service lives in another process.
 */
public interface IDownloaderService extends IInterface {
	boolean registerCallback(IDownloaderCallback callback) throws RemoteException;

	boolean unregisterCallback(IDownloaderCallback callback) throws RemoteException;

	void startDownload(CNDownloadItem item) throws RemoteException;

	CNDownloadItem stopDownload() throws RemoteException;

	int getState() throws RemoteException;

	CNDownloadItem getCurrentDownloadItem() throws RemoteException;

	abstract class Stub extends Binder implements IDownloaderService {
		/**
		 * The token Proxy.call writes first and every case in onTransact checks, so both sides
		 * need the same string.
		 */
		static final String DESCRIPTOR = "net.cj.cjhv.gs.tving.download.service.IDownloaderService";
		/**
		 * Codes are FIRST_CALL_TRANSACTION plus 0 to 5. Proxy and onTransact must use the same
		 * number for each method, or a call reaches the wrong case.
		 */
		static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_startDownload = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_stopDownload = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_getCurrentDownloadItem = IBinder.FIRST_CALL_TRANSACTION + 5;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IDownloaderService asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IDownloaderService) return (IDownloaderService) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * A null item becomes the single int 0, and a present one becomes 1 followed by its
		 * fields. readItem reads the same layout, so every item sent costs one extra int.
		 */
		private static void writeItem(Parcel parcel, CNDownloadItem item) {
			if (item != null) {
				parcel.writeInt(1);
				item.writeToParcel(parcel, 0);
			} else {
				parcel.writeInt(0);
			}
		}

		private static CNDownloadItem readItem(Parcel parcel) {
			// A flag of 0 gives null without reading further; any other value means the item's
			// fields come next.
			return parcel.readInt() != 0 ? CNDownloadItem.CREATOR.createFromParcel(parcel) : null;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_registerCallback:
					data.enforceInterface(DESCRIPTOR);
					// The callback arrives as a binder. asInterface makes it the local object when
					// the client shares the process, or a callback Proxy otherwise; a null binder
					// gives a null callback.
					boolean registered = registerCallback(IDownloaderCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					// The result goes after the no-exception header, as 1 for true and 0 for
					// false.
					reply.writeInt(registered ? 1 : 0);
					return true;
				case TRANSACTION_unregisterCallback:
					data.enforceInterface(DESCRIPTOR);
					boolean unregistered = unregisterCallback(IDownloaderCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					reply.writeInt(unregistered ? 1 : 0);
					return true;
				case TRANSACTION_startDownload:
					data.enforceInterface(DESCRIPTOR);
					startDownload(readItem(data));
					reply.writeNoException();
					return true;
				case TRANSACTION_stopDownload:
					data.enforceInterface(DESCRIPTOR);
					CNDownloadItem stopped = stopDownload();
					reply.writeNoException();
					// A null stopped item still writes its 0 flag, so the client's readItem
					// returns null.
					writeItem(reply, stopped);
					return true;
				case TRANSACTION_getState:
					data.enforceInterface(DESCRIPTOR);
					int state = getState();
					reply.writeNoException();
					reply.writeInt(state);
					return true;
				case TRANSACTION_getCurrentDownloadItem:
					data.enforceInterface(DESCRIPTOR);
					CNDownloadItem current = getCurrentDownloadItem();
					reply.writeNoException();
					writeItem(reply, current);
					return true;
				default:
					// Codes outside the six fall back to Binder's own handling.
					return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements IDownloaderService {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			/** Sends one call; the reply, with the call's exception read, is the caller's to read and recycle. */
			private Parcel call(int code, IDownloaderCallback callback, CNDownloadItem item, boolean hasItem) throws RemoteException {
				// data is always recycled in the finally. reply is recycled here only when the
				// call fails; otherwise it is returned with its exception header already read.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Only the callback calls carry a binder. A null callback writes a null
					// binder, which the service turns back into null.
					if (code == TRANSACTION_registerCallback || code == TRANSACTION_unregisterCallback) {
						data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					}
					// Only startDownload sets hasItem. A null item there still writes its 0 flag,
					// which onTransact's readItem needs to find.
					if (hasItem) writeItem(data, item);
					remote.transact(code, data, reply, 0);
					// Throws here any exception the service reported, and the catch then recycles
					// the reply.
					reply.readException();
					return reply;
				} catch (RemoteException | RuntimeException e) {
					reply.recycle();
					throw e;
				} finally {
					data.recycle();
				}
			}

			@Override
			public boolean registerCallback(IDownloaderCallback callback) throws RemoteException {
				Parcel reply = call(TRANSACTION_registerCallback, callback, null, false);
				try {
					// Any nonzero int counts as true.
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
				}
			}

			@Override
			public boolean unregisterCallback(IDownloaderCallback callback) throws RemoteException {
				Parcel reply = call(TRANSACTION_unregisterCallback, callback, null, false);
				try {
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
				}
			}

			@Override
			public void startDownload(CNDownloadItem item) throws RemoteException {
				// There is no result to read, so the reply is recycled at once.
				call(TRANSACTION_startDownload, null, item, true).recycle();
			}

			@Override
			public CNDownloadItem stopDownload() throws RemoteException {
				Parcel reply = call(TRANSACTION_stopDownload, null, null, false);
				try {
					return readItem(reply);
				} finally {
					reply.recycle();
				}
			}

			@Override
			public int getState() throws RemoteException {
				Parcel reply = call(TRANSACTION_getState, null, null, false);
				try {
					// The state is passed on as the service's raw int, and its value is not
					// checked.
					return reply.readInt();
				} finally {
					reply.recycle();
				}
			}

			@Override
			public CNDownloadItem getCurrentDownloadItem() throws RemoteException {
				Parcel reply = call(TRANSACTION_getCurrentDownloadItem, null, null, false);
				try {
					return readItem(reply);
				} finally {
					reply.recycle();
				}
			}
		}
	}
}
