// Stand-in for OkGo's download server (not served): the listener of a download task (d.k.b.b.b),
// registered under its tag. The task calls it on the main thread.
package d.k.b.b;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class a {

    public final Object tag;

    public a(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
