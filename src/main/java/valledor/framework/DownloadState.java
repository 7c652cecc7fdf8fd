/*
 * States stored on a PluginDownloader; a new downloader starts as PENDING.
 */
package valledor.framework;

/**
 * PluginDownloader下载、安装状态枚举
 *
 */
enum DownloadState {
	PENDING, 
	QUERYING, 
	DOWNLOADING, 
	DOWNLOAD_FINISHED, 
	INSTALLING, 
	INSTALL_FINISHED;
}
