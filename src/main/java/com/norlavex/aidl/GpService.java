/*
 * The interface of the remote printer service that the print screens bind to (action
 * aidl.GpPrintService), written in the form the AIDL tool generates: a Stub that a service
 * implements and that wraps a remote binder in a Proxy through asInterface. sendEscCommand sends
 * a Base64 ESC/POS stream to a printer and returns a GpCom.ERROR_CODE index;
 * getPrinterConnectStatus returns 3 when the printer is connected.
 */
package com.norlavex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GpService extends IInterface {

    int sendEscCommand(int printerId, String b64) throws RemoteException;

    int getPrinterConnectStatus(int printerId) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        /**
         * The descriptor is written as the interface token on every call and checked on receipt.
         * Both ends must use the same string, or the call is refused.
         */
        private static final String DESCRIPTOR = "com.norlavex.aidl.GpService";
        /**
         * Call codes are FIRST_CALL_TRANSACTION and one more, that is 1 and 2. Stub and Proxy must
         * agree on them, so renumbering one side breaks every call.
         */
        static final int TRANSACTION_sendEscCommand = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPrinterConnectStatus = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // This registers the Stub under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it and asInterface can skip the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service when the binder is in this process, otherwise a proxy to it. */
        public static GpService asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before
            // calling through it.
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // When the service runs in the same process, the object is used directly and no Parcel
            // is written.
            if (local instanceof GpService) return (GpService) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This answers the system's descriptor query with the descriptor string and no
                // interface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendEscCommand: {
                    // enforceInterface reads the token that Proxy wrote with writeInterfaceToken
                    // and throws SecurityException if it differs.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the exact order Proxy writes them: the printer ID,
                    // then the Base64 string.
                    int result = sendEscCommand(data.readInt(), data.readString());
                    // The no-exception header comes before the result, so readException on the
                    // caller's side passes and readInt then gets the value.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getPrinterConnectStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getPrinterConnectStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements GpService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendEscCommand(int printerId, String b64) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first because the Stub calls enforceInterface
                    // before reading the arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(printerId);
                    data.writeString(b64);
                    // Flag 0 makes this a two-way call, so the calling thread blocks until the
                    // service writes its reply.
                    remote.transact(TRANSACTION_sendEscCommand, data, reply, 0);
                    // readException rethrows any exception the service reported, before the result
                    // is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool whether transact returns or throws, since
                    // they came from Parcel.obtain.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPrinterConnectStatus(int printerId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(printerId);
                    remote.transact(TRANSACTION_getPrinterConnectStatus, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
