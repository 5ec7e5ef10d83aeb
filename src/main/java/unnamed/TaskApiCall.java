/*
 * Runs a listener register or unregister request against an ApiClient and reports the outcome
 * through callback. The ListenerRegistration constructor sets kind 0 and type 3, and the
 * ListenerKey constructor sets kind 1 and type 4. kind then decides how isComplete, getFeatures
 * and execute read dispatcherRef. Registering invokes the stored register method and records the
 * registration in client.listeners under its holder key. Unregistering removes that entry and
 * invokes the unregister method.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskApiCall extends ApiCall {
   public final Callback2 callback;
   public byte kind;
   /**
    * Holds a ListenerRegistration when kind is 0 and a ListenerKey otherwise, and the casts in
    * every method rely on that pairing.
    */
   public Object dispatcherRef;

   public TaskApiCall(ListenerKey key, Callback2 callback) {
      this(4, callback);
      this.kind = 1;
      this.dispatcherRef = key;
   }

   public TaskApiCall(ListenerRegistration registration, Callback2 callback) {
      this(3, callback);
      this.kind = 0;
      this.dispatcherRef = registration;
   }

   public TaskApiCall(int type, Callback2 callback) {
      super(type);
      this.callback = callback;
   }

   @Override
   public final boolean isComplete(ApiClient client) {
      byte kind = this.kind;
      Object ref = this.dispatcherRef;
      switch (kind) {
         case 0:
            return ((ListenerRegistration) ref).register.autoResolve;
         default: {
            // For unregister calls the registration is looked up by key, and a missing entry
            // reports false.
            ListenerRegistration registration = (ListenerRegistration) client.listeners.get((ListenerKey) ref);
            return registration != null && registration.register.autoResolve;
         }
      }
   }

   @Override
   public final Feature[] getFeatures(ApiClient client) {
      byte kind = this.kind;
      Object ref = this.dispatcherRef;
      switch (kind) {
         case 0:
            return (Feature[]) ((ListenerRegistration) ref).register.features;
         default: {
            ListenerRegistration registration = (ListenerRegistration) client.listeners.get((ListenerKey) ref);
            return registration == null ? null : (Feature[]) registration.register.features;
         }
      }
   }

   @Override
   public final void fail(Status status) {
      // Status failures are wrapped in a StatusException before they reach the callback.
      StatusException error = new StatusException(status);
      this.callback.setError(error);
   }

   @Override
   public final void failWithException(RuntimeException e) {
      this.callback.setError(e);
   }

   @Override
   public final void run(ApiClient client) throws DeadObjectException {
      try {
         // lets the checked remote exceptions below be caught
         if (false) {
            throw (DeadObjectException) null;
         }
         this.execute(client);
         return;
      } catch (DeadObjectException e) {
         this.fail(ApiCall.toStatus(e));
         throw e;
      } catch (RemoteException e) {
         this.fail(ApiCall.toStatus(e));
         return;
      } catch (RuntimeException e) {
         this.callback.setError(e);
         return;
      }
   }

   @Override
   public final void notifyListener(TaskDispatcher taskDispatcher, boolean success) {
      byte kind = this.kind;
   }

   private void resetListener(TaskDispatcher taskDispatcher, boolean success) {
   }

   private void clearListener(TaskDispatcher taskDispatcher, boolean success) {
   }

   public final void execute(ApiClient client) {
      switch (this.kind) {
         case 0: {
            RegisterCall register = ((ListenerRegistration) this.dispatcherRef).register;
            ServiceClient service = client.service;
            Callback2 callback = this.callback;
            ((ServiceConsumer) ((MethodHolder) register.method).consumer).accept(service, callback);
            ListenerKey key = (ListenerKey) ((ListenerHolder) ((ListenerRegistration) this.dispatcherRef).register.holder).key;
            // A registration whose holder has no key is not recorded, so an unregister call by key
            // cannot find it later.
            if (key != null) {
               client.listeners.put(key, (ListenerRegistration) this.dispatcherRef);
            }
            return;
         }
         default: {
            // remove both finds and drops the entry, so a second unregister for the same key takes
            // the else branch.
            ListenerRegistration registration = (ListenerRegistration) client.listeners.remove((ListenerKey) this.dispatcherRef);
            if (registration != null) {
               ServiceClient service = client.service;
               ((UnregisterMethod) ((MethodHolder) registration.unregister.method).callback).accept(service, this.callback);
               ParcelableTarget target = (ParcelableTarget) service;
               int version = ParcelConstants.version;
               ListenerHolder holder = (ListenerHolder) registration.register.holder;
               // After the unregister method is invoked, the holder's listener and key are
               // cleared, detaching it from the registration.
               holder.listener = null;
               holder.key = null;
            } else {
               // With no registration for the key, the callback receives FALSE as a result rather
               // than an error.
               this.callback.setResult(Boolean.FALSE);
            }
            return;
         }
      }
   }
}
