package app.base.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;

import java.util.List;

import app.editor.base.core.main.net.PostCallback;
import app.net.NetworkClient;
import app.square.callbacks.LaunchFinishListener;
import app.square.callbacks.PreviewState;

/**
 * Reply of the launch request. A status-200 reply's groups become PreviewState.colorGroups and the
 * reply is kept in the client's cache; when the request or the reply fails, the cached reply is
 * used instead. Either way the launch then finishes on the main thread.
 */
public class ResponseCallback implements PostCallback {

    public static final String CACHE_KEY = "getGroupMattingNews";

    public final NetworkClient client;
    public final LaunchFinishListener listener;

    public ResponseCallback(NetworkClient client, LaunchFinishListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body) {
        if (setGroups(body)) {
            client.putCache(CACHE_KEY, body);
        } else {
            setGroups(client.getCache(CACHE_KEY));
        }
        finish();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        setGroups(client.getCache(CACHE_KEY));
        finish();
    }

    /** True when json is a status-200 reply holding groups, which then replace colorGroups. */
    private static boolean setGroups(String json) {
        GetGroupMattingNewsBean bean;
        try {
            bean = json == null ? null : JSON.parseObject(json, GetGroupMattingNewsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (bean == null || bean.status != 200 || bean.data == null) {
            return false;
        }
        List<GetGroupMattingNewsBean.DataBean> groups = PreviewState.getInstance().colorGroups;
        groups.clear();
        groups.addAll(bean.data);
        return true;
    }

    private void finish() {
        new Handler(Looper.getMainLooper()).post(listener::onLaunchFinished);
    }
}
