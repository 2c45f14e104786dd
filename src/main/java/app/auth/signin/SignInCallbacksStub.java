/*
 * Receives binder transactions for the sign-in callbacks interface and unpacks their typed
 * arguments. The constructor registers this object under the interface descriptor, so a caller in
 * the same process that queries that descriptor gets this object itself. For code 8 the
 * SignInResponse is wrapped in a CallbackRunnable and posted to the receiving object's handler, so
 * it is handled on that handler's thread.
 */
package app.auth.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import client.DateSortComparator;

import common.ConnectionInfo;

import signin.AccountResult;
import signin.SignInCallbacks;
import signin.SignInResponse;
import signin.SignInUpdate;

import tasks.CallbackRunnable;

/**
 * Base stub implementation of com.google.android.gms.signin.internal.ISignInCallbacks.
 */
public class SignInCallbacksStub extends Binder implements IInterface {
    /**
     * Construct the stub at attach it to the interface.
     */
    public SignInCallbacksStub() {
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF, the last user transaction code, are system transactions passed to
        // Binder. Ordinary codes must begin with the matching interface token, or enforceInterface
        // throws SecurityException.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        // The cast requires the concrete subclass to implement SignInCallbacks. Code 8 further
        // requires it to be a DateSortComparator, whose handler receives the posted runnable.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        CallbackRunnable runnable;
        switch (i) {
            case 3:
                ConnectionInfo connectionInfo = ParcelHelper.readTyped(parcel, ConnectionInfo.CREATOR);
                AccountResult accountResult = ParcelHelper.readTyped(parcel, AccountResult.CREATOR);
                break;
            case 4:
                Status status4 = ParcelHelper.readTyped(parcel, Status.CREATOR);
                break;
            case 6:
                Status status6 = ParcelHelper.readTyped(parcel, Status.CREATOR);
                break;
            case 7:
                Status status7 = ParcelHelper.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount account = ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                      SignInResponse response = ParcelHelper.readTyped(parcel, SignInResponse.CREATOR);
                      DateSortComparator comparator = (DateSortComparator) callbacks;
                      runnable = new CallbackRunnable(comparator, response, 3);
                      comparator.handler.post(runnable);
                      break;
            case 9:
                SignInUpdate update = ParcelHelper.readTyped(parcel, SignInUpdate.CREATOR);
                break;
            default:
                // Unknown codes return false, so Binder reports the transaction as unhandled.
                return false;
        }
        // Each handled code writes an empty success header to the reply before returning true.
        reply.writeNoException();
        return true;
    }
}
