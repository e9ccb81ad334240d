/*
 * Declares a Binder interface with one one-way call, onResult(int, Bundle), that can be made
 * across processes. Stub.asInterface returns the in-process object when the binder belongs to this
 * process and otherwise wraps the binder in a Proxy. The Proxy writes the descriptor, the code, a
 * presence flag and the optional Bundle into a Parcel and sends transaction 1. Stub.onTransact
 * reads that same layout back in the same order and calls onResult, so both sides must change
 * together.
 */
package app.os.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class Stub extends Binder implements IResultReceiver {
        private static class Proxy implements IResultReceiver {
            public static IResultReceiver defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    _data.writeInt(resultCode);
                    if (resultData != null) {
                        // A presence flag of 1 means a Bundle follows and 0 means null, which lets
                        // the receiver tell the two cases apart.
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY, so no reply parcel is used; when transact reports the
                    // call as unhandled and a default implementation is set, the call goes to that
                    // instead.
                    if (this.remote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onResult(resultCode, resultData);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface finds the object attached in the Stub constructor only for a
            // same-process binder; otherwise a Proxy is built.
            if (iin == null || !(iin instanceof IResultReceiver)) {
                return new Proxy(obj);
            }
            return (IResultReceiver) iin;
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg1;
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, the descriptor query, which is
                // answered with the descriptor string.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int _arg0 = data.readInt();
            // Reads the presence flag that the Proxy wrote before the Bundle.
            if (data.readInt() != 0) {
                _arg1 = Bundle.CREATOR.createFromParcel(data);
            } else {
                _arg1 = null;
            }
            onResult(_arg0, _arg1);
            return true;
        }

        public static IResultReceiver getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    void onResult(int i, Bundle bundle) throws RemoteException;
}
