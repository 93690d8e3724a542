/*
 * Carries the download service's five progress events to a client over Binder. The service side
 * calls a Proxy method, which packs the item and any code or text into a Parcel and sends it as a
 * transaction that waits for the reply. The client's Stub.onTransact unpacks the same fields in
 * the same order and calls its own implementation of the matching method. When both sides share a
 * process, asInterface hands back the Stub itself and no Parcel is used.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The download service's callback to its clients (the interface of the service's AIDL callback):
 * a download started, progressed, failed, completed or was cancelled. Stub is the client's side,
 * Proxy the service's side when the client lives in another process.
 */
public interface IDownloaderCallback extends IInterface {
	void onDownloadStart(CNDownloadItem item) throws RemoteException;

	void onDownloadProgress(CNDownloadItem item, int percentage) throws RemoteException;

	void onDownloadError(CNDownloadItem item, int errorCode, String errorMessage) throws RemoteException;

	void onDownloadComplete(CNDownloadItem item) throws RemoteException;

	void onDownloadCancel(CNDownloadItem item) throws RemoteException;

	abstract class Stub extends Binder implements IDownloaderCallback {
		/**
		 * The interface token: Proxy writes it first in every call and Stub checks it with
		 * enforceInterface, so both sides must hold the same string.
		 */
		static final String DESCRIPTOR = "net.cj.cjhv.gs.tving.download.service.IDownloaderCallback";
		/**
		 * The five codes run consecutively from FIRST_CALL_TRANSACTION. onTransact's range check
		 * and its default branch depend on this order, so a new method needs a code after Cancel
		 * and its own case.
		 */
		static final int TRANSACTION_onDownloadStart = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onDownloadProgress = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onDownloadError = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_onDownloadComplete = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_onDownloadCancel = IBinder.FIRST_CALL_TRANSACTION + 4;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IDownloaderCallback asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IDownloaderCallback) return (IDownloaderCallback) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside the five, such as FIRST_CALL_TRANSACTION + 5, go to Binder's own
			// handling.
			if (code < TRANSACTION_onDownloadStart || code > TRANSACTION_onDownloadCancel) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			// Every event starts with a flag int: 1 followed by the item's fields, or 0 for null,
			// just as Proxy.call writes them. The item is read before the switch because it comes
			// first for all five codes.
			CNDownloadItem item = data.readInt() != 0 ? CNDownloadItem.CREATOR.createFromParcel(data) : null;
			switch (code) {
				case TRANSACTION_onDownloadStart:
					onDownloadStart(item);
					break;
				case TRANSACTION_onDownloadProgress:
					// A progress of 42 arrives as the int written right after the item.
					onDownloadProgress(item, data.readInt());
					break;
				case TRANSACTION_onDownloadError:
					onDownloadError(item, data.readInt(), data.readString());
					break;
				case TRANSACTION_onDownloadComplete:
					onDownloadComplete(item);
					break;
				default:
					onDownloadCancel(item);
					break;
			}
			// Writes the no-exception header that Proxy.call's reply.readException consumes.
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IDownloaderCallback {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			/**
			 * Packs one event in the order token, item flag and item, the number when given, then
			 * the text when given. This layout must match what onTransact reads for that code.
			 */
			private void call(int code, CNDownloadItem item, Integer number, String text) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (item != null) {
						data.writeInt(1);
						item.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (number != null) data.writeInt(number);
					// An error always writes its text slot, even when the message is null, so
					// onTransact's readString has its field. The other codes pass null text and
					// write nothing.
					if (text != null || code == TRANSACTION_onDownloadError) data.writeString(text);
					// Flags 0 makes the call wait for the client's reply, so a slow callback holds
					// up the thread that sends the event.
					remote.transact(code, data, reply, 0);
					// Rethrows on this side any exception that the client's side reported in its
					// reply.
					reply.readException();
				} finally {
					// Both parcels are recycled on every path, including a failed transact.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onDownloadStart(CNDownloadItem item) throws RemoteException {
				call(TRANSACTION_onDownloadStart, item, null, null);
			}

			@Override
			public void onDownloadProgress(CNDownloadItem item, int percentage) throws RemoteException {
				call(TRANSACTION_onDownloadProgress, item, percentage, null);
			}

			@Override
			public void onDownloadError(CNDownloadItem item, int errorCode, String errorMessage) throws RemoteException {
				call(TRANSACTION_onDownloadError, item, errorCode, errorMessage);
			}

			@Override
			public void onDownloadComplete(CNDownloadItem item) throws RemoteException {
				call(TRANSACTION_onDownloadComplete, item, null, null);
			}

			@Override
			public void onDownloadCancel(CNDownloadItem item) throws RemoteException {
				call(TRANSACTION_onDownloadCancel, item, null, null);
			}
		}
	}
}
