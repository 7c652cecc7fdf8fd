/*
 * Uncaught-exception handler that passes the throwable to the manager's handler, reports an
 * "ERROR" event through ReportMonitor, logs, then exits the app.
 */
package valledor.framework;

import android.util.Log;

import valledor.framework.logreport.monitor.ReportMonitor;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	final SafFrameworkManager manager;

    
	CrashHandler(SafFrameworkManager manager) {
		this.manager = manager;
	}


	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		SafFrameworkManager.handleException(throwable);
		ReportMonitor.report(this.manager, "ERROR");
		
		Log.v(SafFrameworkManager.TAG, "uncaughtException");
		
		// The 500 ms pause runs before exitApp; an interrupt only prints its stack trace, and the
		// exit still follows.
		try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SafFrameworkManager.exitApp();
	}
}
