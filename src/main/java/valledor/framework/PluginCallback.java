package valledor.framework;

import java.util.ArrayList;

/**
 * Results carry the error code as a string and a raw list of package names.
 */
public interface PluginCallback {

    void onStart();
    
    /**
     * @param errorCode 错误码
     * @param packageNames 包名列表
     */
    void onResult(String errorCode, ArrayList packageNames);
}
