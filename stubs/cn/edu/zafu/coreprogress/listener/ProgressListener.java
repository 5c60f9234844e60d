package cn.edu.zafu.coreprogress.listener;

/**
 * Stand-in for the CoreProgress library's progress callback, which no registry serves.
 * BaseModel calls it as the bytes of a download or an upload go through.
 */
public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
