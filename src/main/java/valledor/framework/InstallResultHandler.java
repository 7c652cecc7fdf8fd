/*
 * Handles install-result messages. Each message's Bundle carries "action_name", the package key
 * into the manager's downloaders map, and the handler drops messages with no such key or no
 * matching downloader. Code 0 finishes the install, removes the downloader and stores the plugin
 * in the database. Code 1 finishes, removes the downloader and reports removal. Code 2 reruns the
 * download task.
 */
package valledor.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import valledor.framework.data.PluginDatabase;
import valledor.framework.data.PluginInfo;

/**
 * 安装过程的结果处理器
 *
 */
final class InstallResultHandler extends Handler {

    final SafFrameworkManager manager;


    /**
     * The no-argument super() binds this Handler to the Looper of the thread that constructs it,
     * so that thread must have one.
     */
    private InstallResultHandler(SafFrameworkManager manager) {
        super();
        
        this.manager = manager;
    }

    /**
     * The byte argument is never read; it only gives a package-visible constructor distinct from
     * the private one.
     */
    InstallResultHandler(SafFrameworkManager manager, byte unused) {
        this(manager);
    }
    
    /**
     * 清理结束了的指定插件的任务
     * @param packageName 插件包名
     */
    private void clearTask(String packageName) {
    	SafFrameworkManager.LOG.debug("clearTask...start.packageName:" + packageName);
    	// After removal, later messages for the same package name find no downloader and are
    	// ignored.
    	manager.downloaders.remove(packageName);
    	if (manager.downloaders.isEmpty()) {
    		manager.downloaders.isEmpty();
    	}
    	
    }

    
    public final void handleMessage(Message msg) {
    	
    	SafFrameworkManager.LOG.info("Handle message: " + msg.what);
    	
        PluginDownloader downloader = null;

        Bundle data = msg.getData();
        String actionName = null;
        actionName = data.getString("action_name");
        downloader = (PluginDownloader) manager.downloaders.get(actionName);
        SafFrameworkManager.LOG.debug("msg.what:" + msg.what + " downloader:" + downloader + " actionName:" + actionName);
        if (actionName != null && downloader != null) {
            switch (msg.what) {
                case 0://安装完成，加入数据库储存
                	SafFrameworkManager.LOG.info("install done:" + actionName);
                    downloader.setState(DownloadState.INSTALL_FINISHED);
                    SafFrameworkManager.notifyInstallDone(manager, actionName);
                    clearTask(actionName);
                    int errorCode = msg.arg1;
                    if (errorCode != 23) {
                    	SafFrameworkManager.LOG.debug("SAFFramework delete files  ....");
                    }
                    
                    // The database is opened on the first successful install and kept on the
                    // manager for later ones.
                    if (manager.database == null) {
                    	manager.database = PluginDatabase.getInstance(manager.context);
                    }
                    
                    // The local downloader reference still works after clearTask removed it from
                    // the map; its task's PluginInfo supplies every column of the inserted row.
                    PluginInfo taskPlgInfo = downloader.getTask().getPluginInfo();
                    manager.database.insert(taskPlgInfo.getName(), actionName, taskPlgInfo.getVersion(), taskPlgInfo.getVersionName(), taskPlgInfo.getFilePath(), (taskPlgInfo.isSystem()) ? 1 : 0,  taskPlgInfo.getSize(), taskPlgInfo.getDownloadUrl(), taskPlgInfo.getMd5(), taskPlgInfo.getDescription(), taskPlgInfo.getIconUrl());
                    SafFrameworkManager.notifyInstalled(downloader.getListeners(), actionName, msg.arg1);
                    break;
                case 1:
                    downloader.setState(DownloadState.INSTALL_FINISHED);
                    clearTask(actionName);
                    SafFrameworkManager.notifyRemoved(downloader.getListeners(), actionName);
                    break;
                case 2:
                    PluginTask task = downloader.getTask();
                    if (task != null) {
                        // Reruns the stored PluginTask with its download URL as the only argument;
                        // a downloader without a task is left unchanged.
                        task.execute(new String[]{task.getPluginInfo().getDownloadUrl()});
                    }
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
