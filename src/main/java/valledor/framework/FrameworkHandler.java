/*
 * Handler bound to a caller-supplied Looper. On message code 111 it starts a new AccessTask with
 * the manager's config; it logs and ignores other codes.
 */
package valledor.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class FrameworkHandler extends Handler {
	

    final SafFrameworkManager manager;
	
	

	FrameworkHandler(SafFrameworkManager manager, Looper looper) {
		super(looper);//创建一个新的Handler，持有Looper
		this.manager = manager;
	}
	
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		SafFrameworkManager.LOG.debug("handle message: msg.what: " + msg.what);
		
		// Each 111 message creates a fresh AccessTask, so repeated messages start repeated tasks.
		switch (msg.what) {
		case 111:
			new AccessTask(this.manager).start(this.manager.config);
			break;
		default:
			break;
		}
	}
}
