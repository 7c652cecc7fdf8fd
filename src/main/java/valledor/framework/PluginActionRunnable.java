/*
 * Runnable that attaches an install listener to the downloader tracked for a package. In normal
 * mode it first reports the downloader's current state to the listener and then registers it. In
 * silent mode it builds a PluginInfo from the package's version, wraps it in an InstallTask stored
 * on the downloader, and executes it with the install action. Nothing happens if the manager has
 * no downloaders map.
 */
package valledor.framework;

import android.os.RemoteException;
import android.util.Log;

import valledor.framework.remote.InstallCallback;
import valledor.framework.remote.util.PluginVersions;
import valledor.framework.common.PluginConstants;
import valledor.framework.data.PluginInfo;

/**
 * 实现操作类，用于处理安装插件相关的操作
 * 相关的类:
 *  PluginDownloader
 *  InstallTask
 */
final class PluginActionRunnable implements Runnable {
	
	/**
	 * 是否无提示安装
	 */
    private final boolean silent;
    /**
     * 插件包名
     */
    private final String packageName;
    /**
     * 监听器
     */
    private final InstallCallback listener;
    
    /**
     * Copied into the PluginInfo of the silent-mode install task.
     */
    private final boolean autoInstall;
    
    final SafFrameworkManager manager;
    
    
	PluginActionRunnable(SafFrameworkManager manager, boolean silent, String packageName, InstallCallback listener, boolean autoInstall) {
		this.manager = manager;
		this.silent = silent;
		this.packageName = packageName;
		this.listener = listener;
		this.autoInstall = autoInstall;
	}
	
	
	@Override
	public final void run() {
		if (manager.downloaders == null) {
			return;
		}
		
		if (!silent) {
			final PluginDownloader downloader = (PluginDownloader) manager.downloaders.get(this.packageName);
			if (this.listener != null) {
				SafFrameworkManager.LOG.debug("listener != null ..., downloader.state: " + downloader.getState());
				// QUERYING is reported as downloading too; PENDING and both finished states send
				// no callback.
				switch (downloader.getState()) {
					case DOWNLOADING:
						try {
							this.listener.onDownloading(this.packageName);
						} catch (RemoteException e) {
							// A failed remote callback is only logged and does not stop the
							// listener from being registered below.
							Log.e(SafFrameworkManager.TAG, "SAF-A Exception:520007");
							e.printStackTrace();
						}
						break;
					case QUERYING:
						try {
							this.listener.onDownloading(this.packageName);
						} catch (RemoteException e) {
							Log.e(SafFrameworkManager.TAG, "SAF-A Exception:520007");
							e.printStackTrace();
						}
						break;
					case INSTALLING:
						try {
							this.listener.onInstalling(this.packageName);
						} catch (RemoteException e) {
							Log.e(SafFrameworkManager.TAG, "SAF-A Exception:520009");
							e.printStackTrace();
						}
						break;
				}
			}
			// addListener ignores null and already-registered listeners, so running this again
			// with the same listener does not duplicate callbacks.
			downloader.addListener(this.listener);
			
		} else {//silent模式
			PluginDownloader downloader = (PluginDownloader) manager.downloaders.get(this.packageName);
			int version = PluginVersions.getVersion(manager.context, packageName);
			PluginInfo pluginInfo = new PluginInfo(this.packageName, version);
			pluginInfo.setAutoInstall(autoInstall);
			InstallTask installTask = new InstallTask(manager, pluginInfo);
			// If no downloader is tracked, the task is built but never run and the listener is not
			// registered.
			if (downloader != null) {
				downloader.setInstallTask(installTask);
				downloader.addListener(this.listener);
				installTask.execute(new String[] {PluginConstants.ACTION_INSTALL});
			}
		}
	}
}
