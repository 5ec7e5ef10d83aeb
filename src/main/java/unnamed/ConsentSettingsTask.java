/*
 * Runs one of three actions against a measurement service proxy, chosen by mode. Mode 0 refreshes
 * the connection, mode 1 sends DMA consent settings, and any other value sends storage consent
 * settings. Both send paths read the proxy's current service and log an error through the host's
 * logger when it is null. Otherwise they pass app info built with false and then call
 * onServiceCalled. A RemoteException from the send is logged with its cause, and onServiceCalled
 * is skipped for that attempt.
 */
package unnamed;

import android.os.RemoteException;

public final class ConsentSettingsTask implements Runnable {
    public final byte mode;
    public final MeasurementServiceProxy target;

    public ConsentSettingsTask(MeasurementServiceProxy target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        MeasurementServiceProxy target = this.target;
        switch (mode) {
            case 0:
                target.refreshConnection();
                return;
            case 1: {
                // The host is cast to MeasurementHost to reach its logger, and checkInitialized
                // runs on the logger before every log call.
                MeasurementHost host = (MeasurementHost) target.host;
                MeasurementService service = target.service;
                if (service == null) {
                    MeasurementLogger logger = host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.errors.log("Failed to send Dma consent settings to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // onServiceCalled runs only after the send returns normally.
                        service.sendDmaConsent(target.buildAppInfo(false));
                        target.onServiceCalled();
                    } catch (RemoteException e) {
                        MeasurementLogger logger = host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logger.errors.logWithCause(e, "Failed to send Dma consent settings to the service");
                    }
                }
                return;
            }
            // Any mode other than 0 or 1 lands here.
            default: {
                MeasurementHost host = (MeasurementHost) target.host;
                MeasurementService service = target.service;
                if (service == null) {
                    MeasurementLogger logger = host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.errors.log("Failed to send storage consent settings to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        service.sendStorageConsent(target.buildAppInfo(false));
                        target.onServiceCalled();
                    } catch (RemoteException e) {
                        MeasurementLogger logger = host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logger.errors.logWithCause(e, "Failed to send storage consent settings to the service");
                    }
                }
                return;
            }
        }
    }
}
