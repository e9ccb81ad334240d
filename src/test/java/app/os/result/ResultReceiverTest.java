/*
 * Checks that a ResultReceiver written to a parcel and read back through CREATOR still delivers
 * onResult calls to the original's onReceiveResult, with the code and bundle unchanged.
 */
package app.os.result;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application runs instead of the app's own, so none of the app's startup runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultReceiverTest {

    @Test
    public void parceledReceiverHandsResultToOriginal() throws RemoteException {
        // One-element arrays let the anonymous subclass write back, since it can capture only
        // effectively final locals.
        final int[] received = new int[1];
        final Bundle[] data = new Bundle[1];
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        // Rewound so the constructor reads the null binder from the start.
        empty.setDataPosition(0);
        ResultReceiver original = new ResultReceiver(empty) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received[0] = resultCode;
                data[0] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        copy.receiver.onResult(7, bundle);

        assertEquals(7, received[0]);
        assertEquals("value", data[0].getString("key"));
    }
}
