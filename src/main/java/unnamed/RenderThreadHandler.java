/*
 * A Handler that runs update requests and a quit request on the looper it was built with.
 * postUpdate queues the view id and the command as arg1 and arg2, and handleMessage passes them to
 * listener.onUpdate on that looper's thread. cancelPending removes queued updates but leaves a
 * queued quit. postQuit stops the looper once the messages ahead of it have been handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RenderThreadHandler extends Handler
{
    private static final int MESSAGE_RUN_UPDATE_ANIMATION = 0;
    private static final int MESSAGE_QUIT = 1;

    public final UpdateListener listener;

    public RenderThreadHandler(Looper looper, UpdateListener listener)
    {
        super(looper);
        this.listener = listener;
    }

    public final void cancelPending()
    {
        removeMessages(MESSAGE_RUN_UPDATE_ANIMATION);
    }

    public final void postUpdate(int viewId, int updateCommand)
    {
        sendMessage(obtainMessage(MESSAGE_RUN_UPDATE_ANIMATION, viewId, updateCommand));
    }

    public final void postQuit()
    {
        sendMessage(obtainMessage(MESSAGE_QUIT));
    }

    public final void quit()
    {
        // Looper.quit discards any messages still queued, so pending updates never run.
        getLooper().quit();
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MESSAGE_RUN_UPDATE_ANIMATION:
                listener.onUpdate(msg.arg1, msg.arg2);
                break;

            case MESSAGE_QUIT:
                quit();
                break;

            default:
                // Any other what code is rejected with an exception.
                throw new UnsupportedOperationException("unsupported operation: " + msg.what);
        }
    }
}
