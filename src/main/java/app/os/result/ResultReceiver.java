/*
 * Carries a result callback inside a Parcel. Writing the object creates a LocalStub once and
 * writes its binder. The Parcel constructor reads that binder back as an IResultReceiver, which is
 * a Proxy in another process. Calls that arrive at the stub run onReceiveResult, which subclasses
 * override, either through the handler or directly on the calling binder thread.
 */
package app.os.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }

        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }
    };
    // Fixed to null, so LocalStub always calls onReceiveResult directly on the binder thread.
    final Handler handler = null;
    IResultReceiver receiver;

    class LocalStub extends IResultReceiver.Stub {
        LocalStub() {
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
                return;
            }
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // A no-op by default; subclasses override it to handle the result code and the optional
    // Bundle.
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locking makes concurrent writes share a single stub, so every parcel carries the same
        // binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalStub();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    ResultReceiver(Parcel in) {
        // A ResultReceiver built here holds the remote side's interface and has no LocalStub until
        // it is written out again.
        this.receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }
}
