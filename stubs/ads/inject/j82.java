package ads.inject;

import android.os.RemoteException;

/** Plain stand-in for the Google Mobile Ads service interface that takes a request configuration. */
public interface j82 {

    void y1(ha2 configuration) throws RemoteException;
}
