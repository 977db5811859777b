/*
 * Runs work either on a static pool of four threads or by calling execute() on the given
 * AsyncTask; onServiceResult carries failure text or the result string. Shutdown is permanent, so
 * later createThreadPool calls are rejected.
 */
package com.bribebex.turnright.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequest {

    private static ExecutorService executorFixedService = Executors.newFixedThreadPool(4);

    public interface onServiceResult {// 网络请求结果的回调
        void fild(String errorMessage);

        void Success(String result);
    }

    public static void createThreadPool(Runnable r){
        executorFixedService.execute(r);
    }
    public static void closeThreadPool(){
        executorFixedService.shutdown();
    }

    public static void create(AsyncTask task) {
        task.execute();
    }
}
