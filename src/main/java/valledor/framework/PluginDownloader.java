package valledor.framework;

import java.util.ArrayList;
import java.util.List;

import valledor.framework.remote.InstallCallback;

/**
 * 插件下载管理器
 *
 * 相关的类:
 * PluginInfo
 * PluginTask
 * InstallTask
 * 
 */
final class PluginDownloader extends BaseDownloader {
	
	/**
	 * 下载管理器持有的Task
	 */
	private PluginTask task;
	/**
	 * 持有的安装Task
	 */
	private InstallTask installTask;
	/**
	 * 下载管理器持有的listeners
	 */
	private List listeners;
	/**
	 * 当前下载管理器对应的插件包名
	 */
	private String packageName;
	/**
	 * 下载管理器状态
	 */
	private DownloadState state;
	
	final SafFrameworkManager manager;
	
	
	/**
	 * Each downloader serves one package and starts in PENDING with no task, install task or
	 * listeners.
	 */
	public PluginDownloader(SafFrameworkManager manager, String packageName) {
		super();
		
		this.listeners = new ArrayList();
		
		this.manager = manager;
		this.packageName = packageName;
		this.state = DownloadState.PENDING;
	}
	
	
	/**
	 * @return the packageName
	 */
	final public String getPackageName() {
		return packageName;
	}


	/**
	 * @param state the state to set
	 */
	final public void setState(DownloadState state) {
		// No transition checks: any state can be set at any time.
		this.state = state;
	}


	/**
	 * @param task the task to set
	 */
	final public void setTask(PluginTask task) {
		this.task = task;
	}


	/**
	 * @param installTask the installTask to set
	 */
	final public void setInstallTask(InstallTask installTask) {
		this.installTask = installTask;
	}


	/**
	 * @param listener the listener to add
	 */
	final public boolean addListener(InstallCallback listener) {
		// Null and already-registered listeners are rejected, so each callback is notified once;
		// the result tells whether the list changed.
		if(listener != null && !listeners.contains(listener)) {
			return this.listeners.add(listener);
		} else {
			return false;
		}
	}


	/**
	 * @return the installTask
	 */
	final public InstallTask getInstallTask() {
		return installTask;
	}


	/**
	 * @return the task
	 */
	final public PluginTask getTask() {
		return task;
	}


	/**
	 * @return the listeners
	 */
	final public List getListeners() {
		// Returns the live list, not a copy, so callers see later additions.
		return listeners;
	}


	/**
	 * @return the state
	 */
	final public DownloadState getState() {
		return state;
	}
}
